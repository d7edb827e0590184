package com.welsavo.app.ui.screens.dashboard.search;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;

import java.util.List;

/**
 * Search hits grouped by kind. The constructor takes movies, shows and episodes in that order,
 * unlike the field declarations, so swapping arguments silently moves results into the wrong
 * category.
 */
public final class CategorizedSearchResults {
    public final List episodeResults;
    public final List movieResults;
    public final List showResults;

    public CategorizedSearchResults(List movieResults, List showResults, List episodeResults) {
        this.movieResults = movieResults;
        this.showResults = showResults;
        this.episodeResults = episodeResults;
    }

    /**
     * Lists compare element by element, so two separate list instances with the same contents
     * count as equal. All three lists must be non-null.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CategorizedSearchResults) {
                CategorizedSearchResults categorizedSearchResults = (CategorizedSearchResults) other;
                if (this.movieResults.equals(categorizedSearchResults.movieResults) && this.showResults.equals(categorizedSearchResults.showResults) && this.episodeResults.equals(categorizedSearchResults.episodeResults)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.episodeResults.hashCode() + Key$$ExternalSyntheticOutline0.m(this.movieResults.hashCode() * 31, 31, this.showResults);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("CategorizedSearchResults(movieResults=");
        builder.append(this.movieResults);
        builder.append(", showResults=");
        builder.append(this.showResults);
        builder.append(", episodeResults=");
        return ZoomStateImpl$$ExternalSyntheticOutline0.m(builder, this.episodeResults, ")");
    }
}
