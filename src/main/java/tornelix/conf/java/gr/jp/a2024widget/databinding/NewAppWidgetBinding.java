/*
 * Wraps the new_app_widget layout: a RelativeLayout root holding one TextView and eight
 * ImageViews, each kept in a public final field so callers reach them without their own lookups.
 * Both inflate overloads inflate the layout detached, attach it themselves when asked, and pass
 * the root to bind. bind looks up the nine children by id in a fixed order and builds an instance
 * only if every one is found. Otherwise it throws, naming the first missing id. The constructor is
 * private, so each instance has passed those checks.
 */
package tornelix.conf.java.gr.jp.a2024widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tornelix.conf.java.gr.jp.a2024widget.R;

public final class NewAppWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appwidgetText;

  @NonNull
  public final ImageView imageViewDial;

  @NonNull
  public final ImageView imageViewFun;

  @NonNull
  public final ImageView imageViewJi;

  @NonNull
  public final ImageView imageViewMado;

  @NonNull
  public final ImageView imageViewMemori;

  @NonNull
  public final ImageView imageViewMojiban;

  @NonNull
  public final ImageView imageViewSec;

  @NonNull
  public final ImageView imageViewWaku;

  private NewAppWidgetBinding(@NonNull RelativeLayout rootView, @NonNull TextView appwidgetText,
      @NonNull ImageView imageViewDial, @NonNull ImageView imageViewFun,
      @NonNull ImageView imageViewJi, @NonNull ImageView imageViewMado,
      @NonNull ImageView imageViewMemori, @NonNull ImageView imageViewMojiban,
      @NonNull ImageView imageViewSec, @NonNull ImageView imageViewWaku) {
    this.rootView = rootView;
    this.appwidgetText = appwidgetText;
    this.imageViewDial = imageViewDial;
    this.imageViewFun = imageViewFun;
    this.imageViewJi = imageViewJi;
    this.imageViewMado = imageViewMado;
    this.imageViewMemori = imageViewMemori;
    this.imageViewMojiban = imageViewMojiban;
    this.imageViewSec = imageViewSec;
    this.imageViewWaku = imageViewWaku;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no layout params to give the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, while a non-null parent still supplies the root's layout params. Attaching, when
    // asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.new_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The required children are checked in bind, so an inflated layout that lacks one throws there
    // rather than here.
    return bind(root);
  }

  @NonNull
  public static NewAppWidgetBinding bind(@NonNull View rootView) {
    // The first child that is not found leaves the block with its id.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // For example, with text and dial found but imageView_fun absent, the block is left with id
      // equal to R.id.imageView_fun.
      id = R.id.appwidget_text;
      TextView appwidgetText = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetText == null) {
        break missingId;
      }

      id = R.id.imageView_dial;
      ImageView imageViewDial = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDial == null) {
        break missingId;
      }

      id = R.id.imageView_fun;
      ImageView imageViewFun = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFun == null) {
        break missingId;
      }

      id = R.id.imageView_ji;
      ImageView imageViewJi = ViewBindings.findChildViewById(rootView, id);
      if (imageViewJi == null) {
        break missingId;
      }

      id = R.id.imageView_mado;
      ImageView imageViewMado = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMado == null) {
        break missingId;
      }

      id = R.id.imageView_memori;
      ImageView imageViewMemori = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMemori == null) {
        break missingId;
      }

      id = R.id.imageView_mojiban;
      ImageView imageViewMojiban = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMojiban == null) {
        break missingId;
      }

      id = R.id.imageView_sec;
      ImageView imageViewSec = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSec == null) {
        break missingId;
      }

      id = R.id.imageView_waku;
      ImageView imageViewWaku = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWaku == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type fails here with
      // ClassCastException even when all children exist.
      return new NewAppWidgetBinding((RelativeLayout) rootView, appwidgetText, imageViewDial,
          imageViewFun, imageViewJi, imageViewMado, imageViewMemori, imageViewMojiban, imageViewSec,
          imageViewWaku);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
