/*
 * Binds the notification layout: a FrameLayout root with a background image, an artwork image, a
 * LinearLayout text container holding song and artist-album text, and close, lyric, play and next
 * buttons. inflate builds the tree and hands it to bind, which checks the nine child ids one after
 * another. bind returns an instance only after all of them are found; otherwise it throws naming
 * the first missing id. Unlike the notification_big binding, this one has a text container and no
 * previous button.
 */
package live.alist.mpv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import live.alist.mpv.R;

/**
 * View binding for the notification layout.
 */
public final class NotificationBinding {
  /**
   * Private; getRoot exposes it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Artist and album text, bound to notify_artist_album.
   */
  @NonNull
  public final TextView notifyArtistAlbum;

  /**
   * Background image, bound to notify_bg.
   */
  @NonNull
  public final ImageView notifyBg;

  /**
   * Close button, bound to notify_close.
   */
  @NonNull
  public final ImageButton notifyClose;

  /**
   * ID: notify_image
   */
  @NonNull
  public final ImageView notifyImage;

  /**
   * Lyric button, bound to notify_lyric.
   */
  @NonNull
  public final ImageButton notifyLyric;

  @NonNull
  public final ImageButton notifyNext;

  @NonNull
  public final ImageButton notifyPlay;

  @NonNull
  public final TextView notifySong;

  /**
   * Text container, bound to notify_text; it is the last id bind checks.
   */
  @NonNull
  public final LinearLayout notifyText;

  /**
   * Private, so the only way to build an instance is bind, after all nine lookups have succeeded.
   */
  private NotificationBinding(@NonNull FrameLayout rootView, @NonNull TextView notifyArtistAlbum,
      @NonNull ImageView notifyBg, @NonNull ImageButton notifyClose, @NonNull ImageView notifyImage,
      @NonNull ImageButton notifyLyric, @NonNull ImageButton notifyNext,
      @NonNull ImageButton notifyPlay, @NonNull TextView notifySong,
      @NonNull LinearLayout notifyText) {
    this.rootView = rootView;
    this.notifyArtistAlbum = notifyArtistAlbum;
    this.notifyBg = notifyBg;
    this.notifyClose = notifyClose;
    this.notifyImage = notifyImage;
    this.notifyLyric = notifyLyric;
    this.notifyNext = notifyNext;
    this.notifyPlay = notifyPlay;
    this.notifySong = notifySong;
    this.notifyText = notifyText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater compute layout params yet still
    // return the layout root. The following step attaches it, and that step needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves id on the view that was not found, so the throw names that one. With
    // notify_song absent, for example, notify_text is never looked up, and the message names
    // notify_song.
    missingId: {
      id = R.id.notify_artist_album;
      TextView notifyArtistAlbum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notifyArtistAlbum == null) {
        break missingId;
      }

      id = R.id.notify_bg;
      ImageView notifyBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notifyBg == null) {
        break missingId;
      }

      id = R.id.notify_close;
      ImageButton notifyClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (notifyClose == null) {
        break missingId;
      }

      id = R.id.notify_image;
      ImageView notifyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notifyImage == null) {
        break missingId;
      }

      id = R.id.notify_lyric;
      ImageButton notifyLyric = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (notifyLyric == null) {
        break missingId;
      }

      id = R.id.notify_next;
      ImageButton notifyNext = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (notifyNext == null) {
        break missingId;
      }

      id = R.id.notify_play;
      ImageButton notifyPlay = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (notifyPlay == null) {
        break missingId;
      }

      id = R.id.notify_song;
      TextView notifySong = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notifySong == null) {
        break missingId;
      }

      id = R.id.notify_text;
      LinearLayout notifyText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (notifyText == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; a layout with a different root type throws
      // ClassCastException here.
      return new NotificationBinding((FrameLayout) rootView, notifyArtistAlbum, notifyBg,
          notifyClose, notifyImage, notifyLyric, notifyNext, notifyPlay, notifySong, notifyText);
    }
    // Resolves the failed id to its full resource name, such as one ending in ":id/notify_text",
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
