/*
 * Binds the service_logs_view layout. inflate builds the layout and passes its root to bind, which
 * finds the title TextView, the ScrollView and the log TextView by ID and wraps them with the root
 * RelativeLayout. Lookup runs in the order title, scroll view, log text. The first view found
 * absent ends the search with a NullPointerException naming its ID, so no instance exists with a
 * missing view.
 */
package live.alist.mpv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import live.alist.mpv.R;

public final class ServiceLogsViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvConfigViewTitle;

  @NonNull
  public final ScrollView tvLogsScrollView;

  @NonNull
  public final TextView tvServiceLogs;

  private ServiceLogsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvConfigViewTitle, @NonNull ScrollView tvLogsScrollView,
      @NonNull TextView tvServiceLogs) {
    this.rootView = rootView;
    this.tvConfigViewTitle = tvConfigViewTitle;
    this.tvLogsScrollView = tvLogsScrollView;
    this.tvServiceLogs = tvServiceLogs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceLogsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceLogsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens later with addView. When
    // attachToParent is true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.service_logs_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceLogsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_config_view_title;
      TextView tvConfigViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfigViewTitle == null) {
        break missingId;
      }

      id = R.id.tv_logs_scroll_view;
      // The tv_logs_scroll_view ID must map to a ScrollView, not a TextView, or this cast throws
      // ClassCastException.
      ScrollView tvLogsScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (tvLogsScrollView == null) {
        break missingId;
      }

      id = R.id.tv_service_logs;
      TextView tvServiceLogs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServiceLogs == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a RelativeLayout.
      return new ServiceLogsViewBinding((RelativeLayout) rootView, tvConfigViewTitle,
          tvLogsScrollView, tvServiceLogs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
