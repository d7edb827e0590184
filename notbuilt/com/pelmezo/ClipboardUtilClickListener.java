/*
 * Handles a click by using actionId to pick one of four unrelated actions, each casting target and
 * argument to the types it expects. Action 0 copies a string to the clipboard, action 1 forwards a
 * popup list item click, action 2 passes a local video click to VideoFragment, and any other id
 * handles a tap on a media result row. The caller must pair the id with matching objects; a
 * mismatch fails with ClassCastException when the view is clicked, not when the listener is built.
 */
package com.pelmezo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView$ViewHolder;
import androidx.tracing.Trace;

import com.google.ads.mediation.zzd;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.impl.AttachListPopupView$1;
import com.cyveDex.data.local.model.LocalVideo;
import com.cyveDex.ui.main.video.VideoFragment;

import java.util.ArrayList;

public final class ClipboardUtilClickListener implements View.OnClickListener {
    // Selects which click action this listener performs
    public final int actionId;
    public final Object target;
    public final Object argument;

    public ClipboardUtilClickListener(Object target, Object argument, int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.actionId;
        Object argument = this.argument;
        Object target = this.target;
        switch (id) {
            case 0:
                String text = (String) target;
                Context context = (Context) argument;
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
                // Caps the copied text at 10240 characters: a 12000-character string is cut to its
                // first 10240, and a shorter one is copied whole.
                if (text.length() > 10240) {
                    text = text.substring(0, 10240);
                }
                ClipData newPlainText = ClipData.newPlainText("Label", text);
                // If no clipboard service is returned, nothing is copied and no toast is shown. An
                // empty string is copied but produces no toast.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(newPlainText);
                    if (!TextUtils.isEmpty(text)) {
                        ToastMgr.shortBottomCenter(context, "");
                        return;
                    }
                    return;
                }
                return;
            case 1:
                AttachListPopupView$1 popupAdapter = (AttachListPopupView$1) target;
                RecyclerView$ViewHolder viewHolder = (ViewHolder) argument;
                if (popupAdapter.mOnItemClickListener != null) {
                    // Subtracts the header views so the listener gets positions within the data
                    // items; for example, adapter position 3 with one header reports item 2.
                    int adapterPosition = viewHolder.getAdapterPosition() - popupAdapter.mHeaderViews.size();
                    Trace itemClickListener = popupAdapter.mOnItemClickListener;
                    itemClickListener.getClass();
                    view.getClass();
                    itemClickListener.onItemClick(adapterPosition);
                    return;
                }
                return;
            case 2:
                VideoFragment.onVideoItemClick((VideoFragment) target, (LocalVideo) argument, view);
                return;
            default:
                XiuTanResultAdapter resultAdapter = (XiuTanResultAdapter) target;
                RecyclerView$ViewHolder titleHolder = (XiuTanResultAdapter$TitleHolder) argument;
                ArrayList results = resultAdapter.list;
                // A tap is dropped when the holder's current position falls outside the result
                // list.
                if (titleHolder.getAdapterPosition() >= 0 && titleHolder.getAdapterPosition() < results.size()) {
                    zzd clickListener = resultAdapter.clickListener;
                    int position = titleHolder.getAdapterPosition();
                    String url = ((DetectedMediaResult) results.get(titleHolder.getAdapterPosition())).url;
                    XiuTanResultPopup xiuTanResultPopup = (XiuTanResultPopup) clickListener.zzb_2;
                    // When the popup dismisses on click, the position and url are packed into a
                    // runnable stored on the popup before dismiss is called, instead of calling
                    // clickNow directly.
                    if (xiuTanResultPopup.dismissOnClick) {
                        xiuTanResultPopup.dismissWithRunnable = new XiuTanResultPopupRunnable(clickListener, position, url, 0);
                        xiuTanResultPopup.dismiss();
                        return;
                    } else {
                        clickListener.clickNow(position, url);
                        return;
                    }
                }
                return;
        }
    }
}
