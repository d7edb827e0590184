package com.welsavo.app.ui.screens.dashboard.media;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

/**
 * Both strings must be non-null, because equals and hashCode call methods on them directly.
 */
public final class SortOption {
    public final String sortBy;
    public final String sortOrder;

    public SortOption(String sortBy, String sortOrder) {
        this.sortBy = sortBy;
        this.sortOrder = sortOrder;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SortOption) {
                SortOption sortOption = (SortOption) other;
                if (this.sortBy.equals(sortOption.sortBy) && this.sortOrder.equals(sortOption.sortOrder)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * For example, sortBy "a" (hash 97) and sortOrder "b" (hash 98) give 97 * 31 + 98 = 3105.
     */
    public final int hashCode() {
        return this.sortOrder.hashCode() + (this.sortBy.hashCode() * 31);
    }

    public final String toString() {
        return ZoomStateImpl$$ExternalSyntheticOutline0.m("SortOption(sortBy=", this.sortBy, ", sortOrder=", this.sortOrder, ")");
    }
}
