/*
 * Wraps the space layout, whose ConstraintLayout root is its only bound view: the sukima field and
 * getRoot both return that root, so bind does no child lookups.
 */
package tornelix.conf.java.gr.jp.a2024widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tornelix.conf.java.gr.jp.a2024widget.R;

public final class SpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout sukima;

  private SpaceBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout sukima) {
    this.rootView = rootView;
    this.sukima = sukima;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null succeeds in Java; without this check, bind(null)
    // would return a binding whose two fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails this cast with ClassCastException.
    ConstraintLayout sukima = (ConstraintLayout) rootView;

    return new SpaceBinding((ConstraintLayout) rootView, sukima);
  }
}
