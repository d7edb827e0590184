/*
 * Decides on each call whether to ask the view model for another page of grid items. It combines
 * the scroll position from the grid state with the paging flags from the UI state. The stored
 * content type, parent id and library id are passed through unchanged, always as a non-initial
 * load.
 */
package com.welsavo.app.ui.screens.detail

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.welsavo.app.ui.screens.dashboard.media.ContentType
import com.welsavo.app.ui.screens.dashboard.media.ViewAllUiState
import com.welsavo.app.ui.screens.dashboard.media.ViewAllViewModel
import com.welsavo.data.model.BaseItemDto

// Requests the next page when the grid is empty or scrolled within five items of the end.
class GridLoadMoreEffect(
    private val castDisplayStreams: LazyGridState,
    private val castDisplayItem: List<BaseItemDto>,
    private val castDisplayArtworkUrl: ViewAllViewModel,
    private val castDisplayAudioStreamIndex: ContentType,
    private val castDisplaySubtitleStreamIndex: String?,
    private val castTracks: String?,
    private val castingDisplay: MutableState<List<*>>,
    private val castPlaybackState: State<ViewAllUiState>,
) {
    suspend fun invokeSuspend() {
        // With nothing laid out, the index falls back to 0. For a list of five or fewer items,
        // that still meets the threshold: size 5 gives 0 >= 0, while size 6 gives 0 >= 1 and
        // fails.
        val lastVisibleIndex = castDisplayStreams.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
        // Example: 40 items give a threshold of 35, so showing index 35 or later qualifies. Both
        // paging flags must also allow the load.
        if ((castingDisplay.value.isEmpty() || lastVisibleIndex >= castDisplayItem.size - 5) &&
            castPlaybackState.value.hasMorePages &&
            !castPlaybackState.value.isLoading
        ) {
            castDisplayArtworkUrl.loadItems(
                contentType = castDisplayAudioStreamIndex,
                parentId = castDisplaySubtitleStreamIndex,
                isInitialLoad = false,
                libraryId = castTracks,
            )
        }
    }
}
