/*
 * Binds the item_xiu_tan_result layout: a CardView root holding an icon, a title, a background
 * RelativeLayout, a video text view and an inner video card. inflate builds the tree and passes it
 * to bind, which looks up the five child ids in turn and fails on the first one it cannot find.
 * itemAdBg is not looked up; it is the root view itself, so it and getRoot() return the same
 * CardView.
 */
package live.alist.mpv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import live.alist.mpv.R;

/**
 * View binding for the item_xiu_tan_result layout.
 */
public final class ItemXiuTanResultBinding {
  @NonNull
  private final CardView rootView;

  /**
   * ID: click_tag_icon
   */
  @NonNull
  public final ImageView clickTagIcon;

  /**
   * The root card of the item.
   */
  @NonNull
  public final CardView itemAdBg;

  /**
   * ID: item_ad_title
   */
  @NonNull
  public final TextView itemAdTitle;

  /**
   * ID: item_bg
   */
  @NonNull
  public final RelativeLayout itemBg;

  /**
   * ID: item_video
   */
  @NonNull
  public final TextView itemVideo;

  /**
   * ID: item_video_card
   */
  @NonNull
  public final CardView itemVideoCard;

  /**
   * Private. bind is the only caller and passes the root twice, once as rootView and once as
   * itemAdBg.
   */
  private ItemXiuTanResultBinding(@NonNull CardView rootView, @NonNull ImageView clickTagIcon,
      @NonNull CardView itemAdBg, @NonNull TextView itemAdTitle, @NonNull RelativeLayout itemBg,
      @NonNull TextView itemVideo, @NonNull CardView itemVideoCard) {
    this.rootView = rootView;
    this.clickTagIcon = clickTagIcon;
    this.itemAdBg = itemAdBg;
    this.itemAdTitle = itemAdTitle;
    this.itemBg = itemBg;
    this.itemVideo = itemVideo;
    this.itemVideoCard = itemVideoCard;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXiuTanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXiuTanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but does not attach there. A true attachToParent
    // adds the view afterwards and so needs a non-null parent.
    View root = inflater.inflate(R.layout.item_xiu_tan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXiuTanResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a null lookup the break skips construction, and id still names the view that failed. For
    // example, if click_tag_icon and item_ad_title are found but item_bg is absent, the message
    // names item_bg and the last two ids are never searched.
    missingId: {
      id = R.id.click_tag_icon;
      ImageView clickTagIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clickTagIcon == null) {
        break missingId;
      }

      // The root is taken as-is, with no id lookup, so id is not updated here. A root that is not
      // a CardView throws ClassCastException rather than the missing-view error.
      CardView itemAdBg = (CardView) rootView;

      id = R.id.item_ad_title;
      TextView itemAdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemAdTitle == null) {
        break missingId;
      }

      id = R.id.item_bg;
      RelativeLayout itemBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.item_video;
      TextView itemVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemVideo == null) {
        break missingId;
      }

      id = R.id.item_video_card;
      CardView itemVideoCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (itemVideoCard == null) {
        break missingId;
      }

      return new ItemXiuTanResultBinding((CardView) rootView, clickTagIcon, itemAdBg, itemAdTitle,
          itemBg, itemVideo, itemVideoCard);
    }
    // Turns the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
