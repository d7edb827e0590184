/*
 * Binds the views of the popup_menu_view layout to typed fields. The inflate methods build the
 * layout through a LayoutInflater and hand its root to bind. bind looks up each of the seven
 * TextView buttons by ID under that root and stores them, with the root RelativeLayout, in a new
 * instance. The constructor is private and is called only from bind, so every instance holds all
 * seven views. If any view is absent, bind throws instead of returning a partial binding.
 */
package live.alist.mpv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import live.alist.mpv.R;

/**
 * Instances never change: every field is final and is set once by the constructor.
 */
public final class PopupMenuViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCheckUpdates;

  @NonNull
  public final TextView btnManageConfigData;

  @NonNull
  public final TextView btnServiceLogs;

  @NonNull
  public final TextView btnSetAdminPassword;

  @NonNull
  public final TextView btnShowQrCode;

  @NonNull
  public final TextView btnShowSystemInfo;

  @NonNull
  public final TextView btnStartPermissionCheckActivity;

  private PopupMenuViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCheckUpdates, @NonNull TextView btnManageConfigData,
      @NonNull TextView btnServiceLogs, @NonNull TextView btnSetAdminPassword,
      @NonNull TextView btnShowQrCode, @NonNull TextView btnShowSystemInfo,
      @NonNull TextView btnStartPermissionCheckActivity) {
    this.rootView = rootView;
    this.btnCheckUpdates = btnCheckUpdates;
    this.btnManageConfigData = btnManageConfigData;
    this.btnServiceLogs = btnServiceLogs;
    this.btnSetAdminPassword = btnSetAdminPassword;
    this.btnShowQrCode = btnShowQrCode;
    this.btnShowSystemInfo = btnShowSystemInfo;
    this.btnStartPermissionCheckActivity = btnStartPermissionCheckActivity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when the caller asked to attach, so the
    // parent only supplies layout params. The view is added afterwards by addView, and bind runs
    // either way. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_checkUpdates;
      // findChildViewById searches beneath rootView. The cast assumes the layout declares a
      // TextView under this ID; any other view type throws ClassCastException.
      TextView btnCheckUpdates = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCheckUpdates == null) {
        break missingId;
      }

      id = R.id.btn_manageConfigData;
      TextView btnManageConfigData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnManageConfigData == null) {
        break missingId;
      }

      id = R.id.btn_serviceLogs;
      TextView btnServiceLogs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnServiceLogs == null) {
        break missingId;
      }

      id = R.id.btn_setAdminPassword;
      TextView btnSetAdminPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSetAdminPassword == null) {
        break missingId;
      }

      id = R.id.btn_showQrCode;
      TextView btnShowQrCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnShowQrCode == null) {
        break missingId;
      }

      id = R.id.btn_showSystemInfo;
      TextView btnShowSystemInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnShowSystemInfo == null) {
        break missingId;
      }

      id = R.id.btn_startPermissionCheckActivity;
      TextView btnStartPermissionCheckActivity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnStartPermissionCheckActivity == null) {
        break missingId;
      }

      // Casting the root means bind needs the layout's top view to be a RelativeLayout; any other
      // root type throws ClassCastException here.
      return new PopupMenuViewBinding((RelativeLayout) rootView, btnCheckUpdates,
          btnManageConfigData, btnServiceLogs, btnSetAdminPassword, btnShowQrCode,
          btnShowSystemInfo, btnStartPermissionCheckActivity);
    }
    // Reached only through a break, so id still holds the last ID tried. For example, if
    // btn_serviceLogs is absent, id is R.id.btn_serviceLogs and the exception message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
