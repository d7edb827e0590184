/*
 * Holds typed references to the views of the activity_main_alist layout: a RelativeLayout root
 * with toolbar buttons, a switch button, two text views, a video container and a WebView. Callers
 * go through inflate, which inflates the layout without attaching it and adds the root to the
 * parent itself only when asked, and then hands the root to bind. bind looks up each required view
 * by id beneath the root and builds the object only when all of them are found, so every public
 * field is non-null once a binding exists. All fields are final, and getRoot hands back the root
 * for use as the screen's content.
 */
package live.alist.mpv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.kyleduo.switchbutton.SwitchButton;
import androidx.viewbinding.ViewBindings;

import live.alist.mpv.R;

public final class ActivityMainAlistBinding {
  /**
   * bind casts the root to RelativeLayout without checking, so a layout with a different root type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final ImageButton btnShowPopupMenu;

  @NonNull
  public final ImageButton btnWebViewGoBack;

  @NonNull
  public final ImageButton btnWebViewGoForward;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAlistStatus;

  @NonNull
  public final TextView tvAppInfo;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final WebView webviewAlist;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private ActivityMainAlistBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnClose,
      @NonNull ImageButton btnRefresh, @NonNull ImageButton btnShowPopupMenu,
      @NonNull ImageButton btnWebViewGoBack, @NonNull ImageButton btnWebViewGoForward,
      @NonNull SwitchButton switchButton, @NonNull Toolbar toolbar,
      @NonNull TextView tvAlistStatus, @NonNull TextView tvAppInfo,
      @NonNull FrameLayout videoContainer, @NonNull WebView webviewAlist) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRefresh = btnRefresh;
    this.btnShowPopupMenu = btnShowPopupMenu;
    this.btnWebViewGoBack = btnWebViewGoBack;
    this.btnWebViewGoForward = btnWebViewGoForward;
    this.switchButton = switchButton;
    this.toolbar = toolbar;
    this.tvAlistStatus = tvAlistStatus;
    this.tvAppInfo = tvAppInfo;
    this.videoContainer = videoContainer;
    this.webviewAlist = webviewAlist;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainAlistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no parent to build the root's layout params from, so any
    // layout size set on the root in XML is not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainAlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes resolve against it, but attachToRoot is
    // false; the addView below attaches it instead, and a null parent with attachToParent true
    // fails there with NullPointerException.
    View root = inflater.inflate(R.layout.activity_main_alist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainAlistBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ImageButton btnRefresh = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_showPopupMenu;
      ImageButton btnShowPopupMenu = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnShowPopupMenu == null) {
        break missingId;
      }

      id = R.id.btn_webViewGoBack;
      ImageButton btnWebViewGoBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnWebViewGoBack == null) {
        break missingId;
      }

      id = R.id.btn_webViewGoForward;
      ImageButton btnWebViewGoForward = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnWebViewGoForward == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_alist_status;
      TextView tvAlistStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlistStatus == null) {
        break missingId;
      }

      id = R.id.tv_app_info;
      TextView tvAppInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppInfo == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.webview_alist;
      WebView webviewAlist = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webviewAlist == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ActivityMainAlistBinding((RelativeLayout) rootView, btnClose, btnRefresh,
          btnShowPopupMenu, btnWebViewGoBack, btnWebViewGoForward, switchButton, toolbar,
          tvAlistStatus, tvAppInfo, videoContainer, webviewAlist);
    }
    // getResourceName gives the "package:type/entry" form, so the error names the view rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
