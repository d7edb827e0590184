/*
 * Wraps the fragment_help layout, whose root is itself a ComposeView, so bind does no child
 * lookup. Both the private root and the public composeView field point to the same object.
 */
package live.alist.mpv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import live.alist.mpv.R;

/**
 * View binding for the fragment_help layout.
 */
public final class FragmentHelpBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentHelpBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // The root view itself is the ComposeView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A cast rather than a lookup: a root of any other type throws ClassCastException.
    ComposeView composeView = (ComposeView) rootView;

    return new FragmentHelpBinding((ComposeView) rootView, composeView);
  }
}
