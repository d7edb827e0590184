/*
 * Binds the notification_big layout: a FrameLayout root with a background image, an artwork image,
 * song and artist-album text, and close, lyric, previous, play and next buttons. inflate builds
 * the view tree and passes it to bind, which resolves the nine child ids in a fixed order. bind
 * either returns a binding with every field non-null or throws, naming the first id it could not
 * find. Unlike the notification layout's binding, this one has a previous button and no text
 * container.
 */
package live.alist.mpv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import live.alist.mpv.R;

/**
 * View binding for the notification_big layout.
 */
public final class NotificationBigBinding {
  /**
   * Kept private; callers reach it through getRoot.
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

  /**
   * Previous button; this binding has it but the notification binding does not.
   */
  @NonNull
  public final ImageButton notifyPrev;

  @NonNull
  public final TextView notifySong;

  /**
   * Takes the nine children in the order bind finds them. It is private, so only bind can build an
   * instance.
   */
  private NotificationBigBinding(@NonNull FrameLayout rootView,
      @NonNull TextView notifyArtistAlbum, @NonNull ImageView notifyBg,
      @NonNull ImageButton notifyClose, @NonNull ImageView notifyImage,
      @NonNull ImageButton notifyLyric, @NonNull ImageButton notifyNext,
      @NonNull ImageButton notifyPlay, @NonNull ImageButton notifyPrev,
      @NonNull TextView notifySong) {
    this.rootView = rootView;
    this.notifyArtistAlbum = notifyArtistAlbum;
    this.notifyBg = notifyBg;
    this.notifyClose = notifyClose;
    this.notifyImage = notifyImage;
    this.notifyLyric = notifyLyric;
    this.notifyNext = notifyNext;
    this.notifyPlay = notifyPlay;
    this.notifyPrev = notifyPrev;
    this.notifySong = notifySong;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params; the returned view is the layout root, and it is
    // attached in the next step only when asked. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: the first null lookup jumps to the throw with id unchanged. If notify_lyric
    // is absent, for example, notify_next, notify_play, notify_prev and notify_song are never
    // searched, and the message names notify_lyric.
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

      id = R.id.notify_prev;
      ImageButton notifyPrev = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (notifyPrev == null) {
        break missingId;
      }

      id = R.id.notify_song;
      TextView notifySong = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notifySong == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root throws
      // ClassCastException here.
      return new NotificationBigBinding((FrameLayout) rootView, notifyArtistAlbum, notifyBg,
          notifyClose, notifyImage, notifyLyric, notifyNext, notifyPlay, notifyPrev, notifySong);
    }
    // Resolves the failed id to its package:id/name form, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
