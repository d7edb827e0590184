/*
 * Pairs movie, show and episode result lists with a timestamp as a value holder; equality and
 * hashing both use all four fields, so entries with equal lists but different timestamps are
 * unequal.
 */
package com.welsavo.app.ui.screens.dashboard.search;

import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;

import java.util.List;

public final class SearchCacheEntry {
    public final List episodeResults;
    public final List movieResults;
    public final List showResults;
    public final long timestamp;

    /**
     * The list references are stored as given, not copied, so later changes to the passed lists
     * show through this entry.
     */
    public SearchCacheEntry(List movieResults, List showResults, List episodeResults, long timestamp) {
        this.movieResults = movieResults;
        this.showResults = showResults;
        this.episodeResults = episodeResults;
        this.timestamp = timestamp;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SearchCacheEntry) {
                SearchCacheEntry searchCacheEntry = (SearchCacheEntry) other;
                // This entry's lists must be non-null, since equals is called on them; List.equals
                // compares elements in order, and the timestamps must match exactly.
                if (this.movieResults.equals(searchCacheEntry.movieResults) && this.showResults.equals(searchCacheEntry.showResults) && this.episodeResults.equals(searchCacheEntry.episodeResults) && this.timestamp == searchCacheEntry.timestamp) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Long.hashCode(this.timestamp) + Key$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(this.movieResults.hashCode() * 31, 31, this.showResults), 31, this.episodeResults);
    }

    public final String toString() {
        return "SearchCacheEntry(movieResults=" + this.movieResults + ", showResults=" + this.showResults + ", episodeResults=" + this.episodeResults + ", timestamp=" + this.timestamp + ")";
    }
}
