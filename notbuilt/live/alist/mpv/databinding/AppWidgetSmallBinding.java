/*
 * Binds the views of R.layout.app_widget_small to typed public fields. It has the same thirteen
 * views as the medium binding, including appwidget_skin. inflate creates the root and passes it to
 * bind. bind checks each ID in turn and creates the instance only when all thirteen lookups
 * succeed. At the first missing view, the resource name of that ID goes into a message for
 * Seq$$ExternalSyntheticBUOutline0.m, and bind returns null.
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

import com.pelmezo.FilesInAppUtil;

import go.Seq$$ExternalSyntheticBUOutline0;

import live.alist.mpv.R;

public final class AppWidgetSmallBinding {
  /**
   * Root of the bound layout. It is a FrameLayout because bind casts the incoming view to one.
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

  /**
   * Read as an ImageView here. The compact binding instead expects an ImageButton under the same
   * ID.
   */
  @NonNull
  public final ImageView appwidgetModel;

  @NonNull
  public final ImageView appwidgetNext;

  @NonNull
  public final ImageView appwidgetPrev;

  @NonNull
  public final TextView appwidgetProgress;

  @NonNull
  public final ProgressBar appwidgetSeekbar;

  /**
   * The skin control, cast to ImageButton. Of the four bindings, only this one and the medium one
   * look it up.
   */
  @NonNull
  public final ImageButton appwidgetSkin;

  @NonNull
  public final ImageButton appwidgetTimer;

  @NonNull
  public final TextView appwidgetTitle;

  @NonNull
  public final ImageView appwidgetToggle;

  /**
   * Reachable only through bind, after every one of the thirteen views has been checked for null.
   * The assignments are the only writes to these fields.
   */
  private AppWidgetSmallBinding(@NonNull FrameLayout rootView, @NonNull TextView appwidgetArtist,
      @NonNull ImageView appwidgetClickable, @NonNull ImageView appwidgetImage,
      @NonNull ImageView appwidgetLove, @NonNull ImageView appwidgetModel,
      @NonNull ImageView appwidgetNext, @NonNull ImageView appwidgetPrev,
      @NonNull TextView appwidgetProgress, @NonNull ProgressBar appwidgetSeekbar,
      @NonNull ImageButton appwidgetSkin, @NonNull ImageButton appwidgetTimer,
      @NonNull TextView appwidgetTitle, @NonNull ImageView appwidgetToggle) {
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
    this.appwidgetTitle = appwidgetTitle;
    this.appwidgetToggle = appwidgetToggle;
  }

  @NonNull
  public View getRoot() {
    // Delegates to getRootFrame, so getRoot and getRootFrame never differ.
    return getRootFrame();
  }

  @NonNull
  public FrameLayout getRootFrame() {
    return rootView;
  }

  @NonNull
  public static AppWidgetSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed through. Passing false makes
    // inflate return the layout root, which bind needs, while a non-null parent still shapes the
    // root's layout parameters. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.app_widget_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppWidgetSmallBinding bind(@NonNull View rootView) {
    // Tracks which ID is being looked up, so the code after the block can report the one that was
    // missing.
    int id;
    // Breaking out of this block is the only failure route. For example, a layout without
    // appwidget_timer gets through ten lookups and then leaves with id equal to
    // R.id.appwidget_timer.
    missingId: {
      id = R.id.appwidget_artist;
      TextView appwidgetArtist = (TextView) FilesInAppUtil.findChildViewById(id, rootView);
      if (appwidgetArtist == null) {
        break missingId;
      }

      id = R.id.appwidget_clickable;
      ImageView appwidgetClickable = (ImageView) FilesInAppUtil.findChildViewById(id, rootView);
      if (appwidgetClickable == null) {
        break missingId;
      }

      id = R.id.appwidget_image;
      ImageView appwidgetImage = (ImageView) FilesInAppUtil.findChildViewById(id, rootView);
      if (appwidgetImage == null) {
        break missingId;
      }

      id = R.id.appwidget_love;
      ImageView appwidgetLove = (ImageView) FilesInAppUtil.findChildViewById(id, rootView);
      if (appwidgetLove == null) {
        break missingId;
      }

      id = R.id.appwidget_model;
      ImageView appwidgetModel = (ImageView) FilesInAppUtil.findChildViewById(id, rootView);
      if (appwidgetModel == null) {
        break missingId;
      }

      id = R.id.appwidget_next;
      ImageView appwidgetNext = (ImageView) FilesInAppUtil.findChildViewById(id, rootView);
      if (appwidgetNext == null) {
        break missingId;
      }

      id = R.id.appwidget_prev;
      ImageView appwidgetPrev = (ImageView) FilesInAppUtil.findChildViewById(id, rootView);
      if (appwidgetPrev == null) {
        break missingId;
      }

      id = R.id.appwidget_progress;
      TextView appwidgetProgress = (TextView) FilesInAppUtil.findChildViewById(id, rootView);
      if (appwidgetProgress == null) {
        break missingId;
      }

      id = R.id.appwidget_seekbar;
      ProgressBar appwidgetSeekbar = (ProgressBar) FilesInAppUtil.findChildViewById(id, rootView);
      if (appwidgetSeekbar == null) {
        break missingId;
      }

      id = R.id.appwidget_skin;
      ImageButton appwidgetSkin = (ImageButton) FilesInAppUtil.findChildViewById(id, rootView);
      if (appwidgetSkin == null) {
        break missingId;
      }

      id = R.id.appwidget_timer;
      ImageButton appwidgetTimer = (ImageButton) FilesInAppUtil.findChildViewById(id, rootView);
      if (appwidgetTimer == null) {
        break missingId;
      }

      id = R.id.appwidget_title;
      TextView appwidgetTitle = (TextView) FilesInAppUtil.findChildViewById(id, rootView);
      if (appwidgetTitle == null) {
        break missingId;
      }

      id = R.id.appwidget_toggle;
      ImageView appwidgetToggle = (ImageView) FilesInAppUtil.findChildViewById(id, rootView);
      if (appwidgetToggle == null) {
        break missingId;
      }

      // All thirteen views are non-null by this point. The cast needs rootView to be a
      // FrameLayout.
      return new AppWidgetSmallBinding((FrameLayout) rootView, appwidgetArtist, appwidgetClickable,
          appwidgetImage, appwidgetLove, appwidgetModel, appwidgetNext, appwidgetPrev,
          appwidgetProgress, appwidgetSeekbar, appwidgetSkin, appwidgetTimer, appwidgetTitle,
          appwidgetToggle);
    }
    // Looks up the resource name of the failing ID so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    Seq$$ExternalSyntheticBUOutline0.m("Missing required view with ID: ".concat(missingId));
    // Returned after the message has been passed on. Callers of bind need to handle null.
    return null;
  }
}
