/*
 * Carries a playlist as three parallel lists (URIs, names, item ids) plus the index to start from,
 * and compares by value. Two payloads are equal only when all three lists are equal element by
 * element and the indexes match, and the hash mixes those same four values, so equal payloads
 * always hash alike.
 */
package com.welsavo.app.ui.screens.detail;

import java.util.ArrayList;

public final class PlayerActivityPlaylistPayload {
    public final ArrayList playlistUris;
    public final ArrayList playNames;
    public final ArrayList playItemIds;
    /**
     * Not checked against the list sizes here, and the lists are kept as given rather than copied,
     * so later edits to them change equality and hash.
     */
    public final int currentIndex;

    public PlayerActivityPlaylistPayload(ArrayList playlistUris, ArrayList playNames, ArrayList playItemIds, int currentIndex) {
        this.playlistUris = playlistUris;
        this.playNames = playNames;
        this.playItemIds = playItemIds;
        this.currentIndex = currentIndex;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PlayerActivityPlaylistPayload) {
            PlayerActivityPlaylistPayload other = (PlayerActivityPlaylistPayload) obj;
            // Calls equals on this payload's lists, so a null list throws NullPointerException
            // instead of comparing unequal.
            if (this.playlistUris.equals(other.playlistUris) && this.playNames.equals(other.playNames) && this.playItemIds.equals(other.playItemIds) && this.currentIndex == other.currentIndex) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Folds the values with multiplier 31 in the order URIs, names, ids, index, which gives
        // the result uris·31³ + names·31² + ids·31 + index.
        return Integer.hashCode(this.currentIndex) + ((this.playItemIds.hashCode() + ((this.playNames.hashCode() + (this.playlistUris.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "PlayerActivityPlaylistPayload(playlistUris=" + this.playlistUris + ", playNames=" + this.playNames + ", playItemIds=" + this.playItemIds + ", currentIndex=" + this.currentIndex + ")";
    }
}
