/*
 * Holds the shown state of a download panel: a group status, a progress value, active item ids in
 * list order and paused item ids in insertion order. equals, hashCode and toString each use all
 * four fields, so two instances built from equal lists and sets compare equal and hash alike.
 */
package com.welsavo.app.ui.components.common;

import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class DownloadPanelState {
    /**
     * The constructor stores the list and set it is given, so later changes to them show through
     * this object and change its equals and hashCode results.
     */
    public final ArrayList activeItemIds;
    public final LinkedHashSet pausedItemIds;
    public final float progress;
    public final DownloadGroupState status;

    public DownloadPanelState(final DownloadGroupState status, final float progress, final ArrayList activeItemIds, final LinkedHashSet pausedItemIds) {
        this.status = status;
        this.progress = progress;
        this.activeItemIds = activeItemIds;
        this.pausedItemIds = pausedItemIds;
    }

    @Override
    public final boolean equals(final Object o) {
        // The same reference returns true at once; otherwise anything that is not a
        // DownloadPanelState, null included, returns false, as does any field mismatch.
        if (this != o) {
            if (o instanceof DownloadPanelState) {
                final DownloadPanelState downloadPanelState = (DownloadPanelState)o;
                // Float.compare rather than == treats NaN as equal to NaN and tells 0.0f apart
                // from -0.0f; status is an enum, so comparing references is enough.
                if (this.status != downloadPanelState.status || Float.compare(this.progress, downloadPanelState.progress) != 0 || !this.activeItemIds.equals(downloadPanelState.activeItemIds) || !this.pausedItemIds.equals(downloadPanelState.pausedItemIds)) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }

    public final DownloadGroupState getStatus() {
        return this.status;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the order status, progress, active ids, paused ids, each step
        // multiplied by 31; status and both collections must be non-null here, or this throws
        // NullPointerException.
        return this.pausedItemIds.hashCode() + (this.activeItemIds.hashCode() + IntIntPair$$ExternalSyntheticOutline0.m(this.progress, this.status.hashCode() * 31, 31)) * 31;
    }

    @Override
    public final String toString() {
        return "DownloadPanelState(status=" + this.status + ", progress=" + this.progress + ", activeItemIds=" + this.activeItemIds + ", pausedItemIds=" + this.pausedItemIds + ')';
    }
}
