/*
 * Binds the permission_item_view layout: a RelativeLayout root with a title RelativeLayout and
 * three text views for a permission's short name, description and status. inflate builds the tree
 * and passes it to bind, which looks up the four child ids in order. bind returns a binding only
 * when all four exist, and otherwise throws, naming the first missing id.
 */
package live.alist.mpv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import live.alist.mpv.R;

/**
 * View binding for the permission_item_view layout.
 */
public final class PermissionItemViewBinding {
  /**
   * Private; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ID: layout_item_title
   */
  @NonNull
  public final RelativeLayout layoutItemTitle;

  /**
   * ID: tv_permission_description
   */
  @NonNull
  public final TextView tvPermissionDescription;

  /**
   * ID: tv_permission_short_name
   */
  @NonNull
  public final TextView tvPermissionShortName;

  /**
   * ID: tv_permission_status
   */
  @NonNull
  public final TextView tvPermissionStatus;

  /**
   * Private constructor; bind is its only caller and has already checked all four children for
   * null.
   */
  private PermissionItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutItemTitle, @NonNull TextView tvPermissionDescription,
      @NonNull TextView tvPermissionShortName, @NonNull TextView tvPermissionStatus) {
    this.rootView = rootView;
    this.layoutItemTitle = layoutItemTitle;
    this.tvPermissionDescription = tvPermissionDescription;
    this.tvPermissionShortName = tvPermissionShortName;
    this.tvPermissionStatus = tvPermissionStatus;
  }

  /**
   * Returns the same RelativeLayout that bind was given, not a copy or a new view.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching, so the layout root is what gets
    // bound. A true attachToParent adds it next and needs a non-null parent.
    View root = inflater.inflate(R.layout.permission_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: a null lookup breaks straight to the throw with id unchanged. For example,
    // if tv_permission_short_name is missing, tv_permission_status is not searched, and the
    // message names tv_permission_short_name.
    missingId: {
      id = R.id.layout_item_title;
      RelativeLayout layoutItemTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_permission_description;
      TextView tvPermissionDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDescription == null) {
        break missingId;
      }

      id = R.id.tv_permission_short_name;
      TextView tvPermissionShortName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionShortName == null) {
        break missingId;
      }

      id = R.id.tv_permission_status;
      TextView tvPermissionStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionStatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, and throws ClassCastException
      // otherwise.
      return new PermissionItemViewBinding((RelativeLayout) rootView, layoutItemTitle,
          tvPermissionDescription, tvPermissionShortName, tvPermissionStatus);
    }
    // Builds the exception text from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
