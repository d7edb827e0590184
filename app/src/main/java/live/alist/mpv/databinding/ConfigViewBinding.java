/*
 * Holds typed references to the views of the config_view layout: a RelativeLayout root with an
 * edit button, an EditText, a JsonRecyclerView and a title TextView. Callers get an instance from
 * inflate, which builds the view tree and hands it to bind, or call bind directly on a tree built
 * elsewhere. bind resolves every child id before the constructor runs, so any instance it returns
 * has all its final fields set.
 */
package live.alist.mpv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.yuyh.jsonviewer.library.JsonRecyclerView;

import live.alist.mpv.R;

/**
 * View binding for the config_view layout.
 */
public final class ConfigViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ID: btn_edit_config
   */
  @NonNull
  public final ImageButton btnEditConfig;

  /**
   * ID: edit_text_config
   */
  @NonNull
  public final EditText editTextConfig;

  /**
   * ID: json_view_config
   */
  @NonNull
  public final JsonRecyclerView jsonViewConfig;

  /**
   * Title text, bound to the tv_config_view_title id.
   */
  @NonNull
  public final TextView tvConfigViewTitle;

  /**
   * Private, so instances come only from bind, which has already checked each reference for null.
   */
  private ConfigViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnEditConfig, @NonNull EditText editTextConfig,
      @NonNull JsonRecyclerView jsonViewConfig, @NonNull TextView tvConfigViewTitle) {
    this.rootView = rootView;
    this.btnEditConfig = btnEditConfig;
    this.editTextConfig = editTextConfig;
    this.jsonViewConfig = jsonViewConfig;
    this.tvConfigViewTitle = tvConfigViewTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // returned view the layout root rather than parent. Attaching happens in the next step
    // instead, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.config_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks out to the throw below with id still holding the id
    // that failed, so only the first missing view in this order is reported and later ids are not
    // searched.
    missingId: {
      id = R.id.btn_edit_config;
      ImageButton btnEditConfig = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnEditConfig == null) {
        break missingId;
      }

      id = R.id.edit_text_config;
      EditText editTextConfig = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextConfig == null) {
        break missingId;
      }

      id = R.id.json_view_config;
      JsonRecyclerView jsonViewConfig = (JsonRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (jsonViewConfig == null) {
        break missingId;
      }

      id = R.id.tv_config_view_title;
      TextView tvConfigViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfigViewTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; binding a tree with another root
      // type throws ClassCastException here.
      return new ConfigViewBinding((RelativeLayout) rootView, btnEditConfig, editTextConfig,
          jsonViewConfig, tvConfigViewTitle);
    }
    // getResourceName returns the full package:type/entry form, so a missing edit_text_config
    // gives a message ending in ":id/edit_text_config".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
