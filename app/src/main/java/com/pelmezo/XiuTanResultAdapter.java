/*
 * Shows a list of detected media results as RecyclerView rows, each titled by its title or, when
 * that is null, by its url. The owner sets the public list, context and clickListener fields
 * before the adapter is attached, because getItemCount and onCreateViewHolder use them without
 * checks. onCreateViewHolder caches each row's views on a TitleHolder. onBindViewHolder styles the
 * row from the item's clicked flag and wires a tap to clickListener.clickNow with the row's
 * position and url.
 */
package com.pelmezo;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import live.alist.mpv.R;

public final class XiuTanResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A raw list: onBindViewHolder casts each element to DetectedMediaResult, so an element of any
     * other type throws ClassCastException when its row is bound.
     */
    public ArrayList list;
    public Context context;

    public ThunderManager.OnLinkEdit clickListener;

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the row view to the parent
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_xiu_tan_result, parent, false);
        TitleHolder dataViewHolder = new TitleHolder(view);
        dataViewHolder.title = view.findViewById(R.id.item_ad_title);
        dataViewHolder.item_video = view.findViewById(R.id.item_video);
        dataViewHolder.item_bg = view.findViewById(R.id.item_bg);
        dataViewHolder.clickedIcon = view.findViewById(R.id.click_tag_icon);
        return dataViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleHolder) {
            TitleHolder titleHolder = (TitleHolder) holder;
            // For example, an item with a null title shows its url, while an empty but non-null
            // title is shown as empty text.
            String text = ((DetectedMediaResult) list.get(position)).title != null ? ((DetectedMediaResult) list.get(position)).title : ((DetectedMediaResult) list.get(position)).url;
            titleHolder.title.setText(text);
            ((DetectedMediaResult) list.get(position)).mediaType.getClass();
            // The media type offers no download-link message, so the label stays hidden
            if (!TextUtils.isEmpty(null)) {
                titleHolder.item_video.setVisibility(View.VISIBLE);
                titleHolder.item_video.setText(null);
            } else {
                titleHolder.item_video.setVisibility(View.GONE);
            }
            // Both branches set the background and the icon visibility. Holders are reused, so a
            // recycled row would otherwise keep the previous item's clicked styling.
            if (((DetectedMediaResult) list.get(position)).clicked) {
                titleHolder.item_bg.setBackground(context.getResources().getDrawable(R.drawable.ripple_gray_setting));
                titleHolder.clickedIcon.setVisibility(View.VISIBLE);
            } else {
                titleHolder.clickedIcon.setVisibility(View.GONE);
                titleHolder.item_bg.setBackground(context.getResources().getDrawable(R.drawable.ripple_white));
            }
            // Listeners are rebuilt on each bind and capture the holder, not the position, so a
            // click reads the holder's current adapter position. The position is checked again
            // because the holder may be detached (-1) or the list may have shrunk since binding.
            titleHolder.item_bg.setOnClickListener(view -> {
                int current = titleHolder.getAdapterPosition();
                if (current >= 0 && current < list.size()) {
                    clickListener.clickNow(current, ((DetectedMediaResult) list.get(current)).url);
                }
            });
            // A long click is consumed without an action.
            titleHolder.item_bg.setOnLongClickListener(view -> true);
        }
    }

    public static final class TitleHolder extends RecyclerView.ViewHolder {
        public View clickedIcon;
        public View item_bg;
        public TextView item_video;
        public TextView title;

        public TitleHolder(View view) {
            super(view);
        }
    }
}
