/*
 * Wraps the tokei_widget layout, a RelativeLayout root with a single TextView. inflate inflates it
 * detached, adds it to the parent when asked and hands it to bind, which finds the TextView by id
 * or throws, naming the missing id.
 */
package tornelix.conf.java.gr.jp.a2024widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tornelix.conf.java.gr.jp.a2024widget.R;

public final class TokeiWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appwidgetText;

  private TokeiWidgetBinding(@NonNull RelativeLayout rootView, @NonNull TextView appwidgetText) {
    this.rootView = rootView;
    this.appwidgetText = appwidgetText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TokeiWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokeiWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tokei_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokeiWidgetBinding bind(@NonNull View rootView) {
    // A child that is not found leaves the block with its id.
    int id;
    missingId: {
      id = R.id.appwidget_text;
      // Only a null result breaks out of the block; with one child, this is the only id that can
      // ever be reported.
      TextView appwidgetText = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a root of another type fails with
      // ClassCastException even after the TextView was found.
      return new TokeiWidgetBinding((RelativeLayout) rootView, appwidgetText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching resource exceptions will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
