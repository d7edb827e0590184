/*
 * Enumerates six content categories; their ordinal values follow this declaration order.
 */
package com.welsavo.app.ui.screens.dashboard.media;

public enum ContentType {
    ALL,
    MOVIES,
    SERIES,
    EPISODES,
    MOVIES_GENRE,
    TVSHOWS_GENRE
}
