/*
 * Holds typed references to the views of the app_widget_big layout: a FrameLayout root containing
 * two text views, seven image views, a ProgressBar and two image buttons. inflate always inflates
 * without attaching, adds the root to the parent only when attachToParent is true, and then passes
 * the root to bind. bind finds each view by id beneath the root in a fixed order and builds the
 * object only if every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first missing id, so a binding never exists with some fields unset. All fields are final, and
 * getRoot gives back the root FrameLayout.
 */
package live.alist.mpv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import live.alist.mpv.R;

public final class AppWidgetBigBinding {
  /**
   * bind casts the root to FrameLayout without checking, so a layout whose root is another type
   * fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appwidgetArtist;

  @NonNull
  public final ImageView appwidgetClickable;

  @NonNull
  public final ImageView appwidgetImage;

  @NonNull
  public final ImageView appwidgetLove;

  @NonNull
  public final ImageView appwidgetModel;

  @NonNull
  public final ImageView appwidgetNext;

  @NonNull
  public final ImageView appwidgetPrev;

  @NonNull
  public final TextView appwidgetProgress;

  /**
   * Declared as ProgressBar, so the layout may use that class or any subclass of it for this id.
   */
  @NonNull
  public final ProgressBar appwidgetSeekbar;

  @NonNull
  public final ImageButton appwidgetSkin;

  @NonNull
  public final ImageButton appwidgetTimer;

  @NonNull
  public final ImageView appwidgetToggle;

  /**
   * Private, so instances come only from bind, once all twelve views have been found.
   */
  private AppWidgetBigBinding(@NonNull FrameLayout rootView, @NonNull TextView appwidgetArtist,
      @NonNull ImageView appwidgetClickable, @NonNull ImageView appwidgetImage,
      @NonNull ImageView appwidgetLove, @NonNull ImageView appwidgetModel,
      @NonNull ImageView appwidgetNext, @NonNull ImageView appwidgetPrev,
      @NonNull TextView appwidgetProgress, @NonNull ProgressBar appwidgetSeekbar,
      @NonNull ImageButton appwidgetSkin, @NonNull ImageButton appwidgetTimer,
      @NonNull ImageView appwidgetToggle) {
    this.rootView = rootView;
    this.appwidgetArtist = appwidgetArtist;
    this.appwidgetClickable = appwidgetClickable;
    this.appwidgetImage = appwidgetImage;
    this.appwidgetLove = appwidgetLove;
    this.appwidgetModel = appwidgetModel;
    this.appwidgetNext = appwidgetNext;
    this.appwidgetPrev = appwidgetPrev;
    this.appwidgetProgress = appwidgetProgress;
    this.appwidgetSeekbar = appwidgetSeekbar;
    this.appwidgetSkin = appwidgetSkin;
    this.appwidgetTimer = appwidgetTimer;
    this.appwidgetToggle = appwidgetToggle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the addView below decides attachment; with attachToParent
    // true, a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.app_widget_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetBigBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.appwidget_artist;
      TextView appwidgetArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appwidgetArtist == null) {
        break missingId;
      }

      id = R.id.appwidget_clickable;
      ImageView appwidgetClickable = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appwidgetClickable == null) {
        break missingId;
      }

      id = R.id.appwidget_image;
      ImageView appwidgetImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appwidgetImage == null) {
        break missingId;
      }

      id = R.id.appwidget_love;
      ImageView appwidgetLove = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appwidgetLove == null) {
        break missingId;
      }

      id = R.id.appwidget_model;
      ImageView appwidgetModel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appwidgetModel == null) {
        break missingId;
      }

      id = R.id.appwidget_next;
      ImageView appwidgetNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appwidgetNext == null) {
        break missingId;
      }

      id = R.id.appwidget_prev;
      ImageView appwidgetPrev = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appwidgetPrev == null) {
        break missingId;
      }

      id = R.id.appwidget_progress;
      TextView appwidgetProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appwidgetProgress == null) {
        break missingId;
      }

      id = R.id.appwidget_seekbar;
      ProgressBar appwidgetSeekbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (appwidgetSeekbar == null) {
        break missingId;
      }

      // appwidget_skin and appwidget_timer must be ImageButtons, a stricter type than the
      // ImageView used for the other icons.
      id = R.id.appwidget_skin;
      ImageButton appwidgetSkin = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (appwidgetSkin == null) {
        break missingId;
      }

      id = R.id.appwidget_timer;
      ImageButton appwidgetTimer = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (appwidgetTimer == null) {
        break missingId;
      }

      id = R.id.appwidget_toggle;
      ImageView appwidgetToggle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appwidgetToggle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views.
      return new AppWidgetBigBinding((FrameLayout) rootView, appwidgetArtist, appwidgetClickable,
          appwidgetImage, appwidgetLove, appwidgetModel, appwidgetNext, appwidgetPrev,
          appwidgetProgress, appwidgetSeekbar, appwidgetSkin, appwidgetTimer, appwidgetToggle);
    }
    // getResourceName turns the failing id into its "package:type/entry" name so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
