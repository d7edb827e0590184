/*
 * Binds the player_layout layout: a ConstraintLayout root holding two ComposeViews, controls and
 * danmaku, and an MPVView, player. inflate builds the tree and passes it to bind, which looks up
 * the three ids in order. bind returns a binding with all three set, or throws naming the first id
 * it could not find.
 */
package live.alist.mpv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import live.alist.mpv.R;
import live.alist.mpv.ui.player.MPVView;

/**
 * View binding for the player_layout layout.
 */
public final class PlayerLayoutBinding {
  /**
   * Private; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ID: controls
   */
  @NonNull
  public final ComposeView controls;

  /**
   * ID: danmaku
   */
  @NonNull
  public final ComposeView danmaku;

  /**
   * ID: player
   */
  @NonNull
  public final MPVView player;

  /**
   * Private, so an instance exists only after bind has found all three children.
   */
  private PlayerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView controls,
      @NonNull ComposeView danmaku, @NonNull MPVView player) {
    this.rootView = rootView;
    this.controls = controls;
    this.danmaku = danmaku;
    this.player = player;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives parent to the inflater for layout params but does not attach, so the returned view is
    // the ConstraintLayout root. A true attachToParent adds it in the next step and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: if danmaku is absent, for example, the break fires with id still set to
    // danmaku, and player is never looked up.
    missingId: {
      id = R.id.controls;
      ComposeView controls = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.danmaku;
      ComposeView danmaku = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (danmaku == null) {
        break missingId;
      }

      id = R.id.player;
      MPVView player = (MPVView) ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root throws ClassCastException here.
      return new PlayerLayoutBinding((ConstraintLayout) rootView, controls, danmaku, player);
    }
    // Resolves the failed id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
