/*
 * Wraps the settings_activity layout: a ConstraintLayout root whose children are two FrameLayouts,
 * an AdManagerAdView and a nested ConstraintLayout. inflate and bind follow the same path as the
 * other bindings in this package, checking each child by id and throwing on the first one absent.
 * The main field is not looked up: it is the root itself, so getRoot and main return the same
 * object.
 */
package tornelix.conf.java.gr.jp.a2024widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import tornelix.conf.java.gr.jp.a2024widget.R;

public final class SettingsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout Frame;

  @NonNull
  public final AdManagerAdView adManagerAdView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout settings;

  private SettingsActivityBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout Frame,
      @NonNull AdManagerAdView adManagerAdView, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout main, @NonNull FrameLayout settings) {
    this.rootView = rootView;
    this.Frame = Frame;
    this.adManagerAdView = adManagerAdView;
    this.constraintLayout3 = constraintLayout3;
    this.main = main;
    this.settings = settings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the optional addView below is the only attach step.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // The first child that is not found leaves the block with its id.
    int id;
    missingId: {
      id = R.id.Frame;
      FrameLayout Frame = ViewBindings.findChildViewById(rootView, id);
      if (Frame == null) {
        break missingId;
      }

      id = R.id.adManagerAdView;
      // The lookup result is assigned to AdManagerAdView, so a child with this id but another view
      // type fails with ClassCastException rather than the missing-id exception.
      AdManagerAdView adManagerAdView = ViewBindings.findChildViewById(rootView, id);
      if (adManagerAdView == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it cannot fail and leaves id unchanged; a
      // later break still reports its own id.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.settings;
      FrameLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      return new SettingsActivityBinding((ConstraintLayout) rootView, Frame, adManagerAdView,
          constraintLayout3, main, settings);
    }
    // If, say, Frame is found but adManagerAdView is not, id is R.id.adManagerAdView here and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
