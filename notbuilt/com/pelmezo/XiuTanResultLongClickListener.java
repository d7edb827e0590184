/*
 * Handles a long click by using actionId to choose a path: id 0 serves a media result row and
 * every other id serves a popup list item. Id 0 returns true whether or not the row's position is
 * valid, so its long click is consumed in both cases. The other path returns false, so the system
 * treats the press as not handled.
 */
package com.pelmezo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView$Adapter;
import androidx.recyclerview.widget.RecyclerView$ViewHolder;

import com.google.ads.mediation.zzd;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.impl.AttachListPopupView$1;

import java.util.ArrayList;

public final class XiuTanResultLongClickListener implements View.OnLongClickListener {
    // Selects which long-click action this listener performs
    public final int actionId;
    public final RecyclerView$Adapter adapter;
    public final RecyclerView$ViewHolder viewHolder;

    public XiuTanResultLongClickListener(RecyclerView$Adapter adapter, RecyclerView$ViewHolder viewHolder, int actionId) {
        this.actionId = actionId;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int id = this.actionId;
        RecyclerView$ViewHolder viewHolder = this.viewHolder;
        RecyclerView$Adapter adapter = this.adapter;
        switch (id) {
            case 0:
                XiuTanResultAdapter resultAdapter = (XiuTanResultAdapter) adapter;
                RecyclerView$ViewHolder titleHolder = (XiuTanResultAdapter$TitleHolder) viewHolder;
                ArrayList results = resultAdapter.list;
                // The position is read from the holder at click time and checked against the list,
                // so a detached or stale row skips the lookup.
                if (titleHolder.getAdapterPosition() >= 0 && titleHolder.getAdapterPosition() < results.size()) {
                    zzd clickListener = resultAdapter.clickListener;
                    String url = ((DetectedMediaResult) results.get(titleHolder.getAdapterPosition())).url;
                    // getClass here throws NullPointerException if clickListener is null.
                    clickListener.getClass();
                    return true;
                }
                return true;
            default:
                AttachListPopupView$1 popupAdapter = (AttachListPopupView$1) adapter;
                RecyclerView$ViewHolder itemHolder = (ViewHolder) viewHolder;
                if (popupAdapter.mOnItemClickListener != null) {
                    itemHolder.getAdapterPosition();
                    popupAdapter.mHeaderViews.size();
                    popupAdapter.mOnItemClickListener.getClass();
                    // These calls throw NullPointerException if the item listener or the view is
                    // null; otherwise nothing happens before false is returned.
                    view.getClass();
                }
                return false;
        }
    }
}
