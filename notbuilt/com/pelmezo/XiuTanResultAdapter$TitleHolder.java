package com.pelmezo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView$ViewHolder;

/**
 * The views are assigned by onCreateViewHolder, not by this constructor, and stay null until then.
 */
public final class XiuTanResultAdapter$TitleHolder extends RecyclerView$ViewHolder {
    public View clickedIcon;
    public View item_bg;
    public TextView item_video;
    public TextView title;

    public XiuTanResultAdapter$TitleHolder(View view) {
        super(view);
    }
}
