/*
 * Renders the detail page for a loaded item by passing its content to DetailScreen and wiring that
 * screen's callbacks to shared state. Playback goes through
 * detailScreenContainerStartPlaybackForItem, casting goes through
 * detailScreenContainerOpenCastingDisplay, and link or loading events are written straight into
 * the MutableState holders the caller owns. Both helpers receive the whole group of sheet states,
 * which lets them open or reset any of the sheets.
 */
package com.welsavo.app.ui.screens.detail

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository
import com.welsavo.player.preferences.PlayerPreferences
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the detail page for the item held in [detailItemState], or a skeleton while it is not loaded.
 */
@Composable
internal fun DetailScreenItemContent(
    onBack: () -> Unit,
    openingSheetState: MutableState<PlayLinkLoadState?>,
    openingDetailState: MutableState<String?>,
    scope: CoroutineScope,
    castingSheetState: MutableState<DetailSelectionSheetState?>,
    repository: MediaRepository,
    context: Context,
    resumeSheetState: MutableState<DetailSelectionSheetState?>,
    castingDisplaySheetState: MutableState<DetailSelectionSheetState?>,
    preferences: PlayerPreferences,
    resolvedItemId: String,
    onItemSelected: (BaseItemDto) -> Unit,
    onSourceSelected: (String) -> Unit,
    detailItemState: MutableState<BaseItemDto?>,
    isFavorite: MutableState<Boolean>,
    selectedTabIndex: MutableState<Int>,
    downloadSheetState: MutableState<DetailSelectionSheetState?>,
    audioSheetState: MutableState<DetailSelectionSheetState?>,
    subtitleSheetState: MutableState<DetailSelectionSheetState?>,
    playbackSheetState: MutableState<DetailSelectionSheetState?>,
    trailerSheetState: MutableState<DetailSelectionSheetState?>,
    torrentItemState: MutableState<BaseItemDto?>,
    episodeSheetState: MutableState<DetailSelectionSheetState?>,
    playLinkState: MutableState<String?>,
    playLinkTitleState: MutableState<String?>,
) {
    // Copying the state into a local lets Kotlin smart-cast it to non-null, which is not possible
    // on MutableState.value directly. Reading it during composition also makes this function
    // recompose whenever detailItemState changes.
    val item = detailItemState.value
    if (item != null) {
        // The lambda captures this composition's item snapshot and resolvedItemId. If
        // detailItemState later changes, the recomposition builds a new lambda with the new item.
        val onPlayCurrentItem = { startPositionMs: Int?, startSourceIndex: Int? ->
            detailScreenContainerStartPlaybackForItem(
                scope,
                openingSheetState,
                openingDetailState,
                repository,
                context,
                castingSheetState,
                downloadSheetState,
                audioSheetState,
                subtitleSheetState,
                resumeSheetState,
                castingDisplaySheetState,
                playbackSheetState,
                trailerSheetState,
                preferences,
                torrentItemState,
                detailItemState,
                episodeSheetState,
                item,
                resolvedItemId,
                startPositionMs,
                startSourceIndex,
            )
        }

        // DetailScreen takes its callbacks by position, so their order here must match its
        // parameter list.
        DetailScreen(
            item,
            isFavorite.value,
            selectedTabIndex.value,
            onBack,
            onPlayCurrentItem,
            { loadState, detail ->
                openingSheetState.value = loadState
                // The load state and its detail text are written together in one callback, so the
                // opening sheet is not left pairing a new state with stale text.
                openingDetailState.value = detail
            },
            { onItemSelected(it) },
            { onSourceSelected(it) },
            {
                // This helper gets no Context and no item. It works only from the sheet states and
                // the two item states.
                detailScreenContainerOpenCastingDisplay(
                    scope,
                    castingSheetState,
                    audioSheetState,
                    trailerSheetState,
                    repository,
                    preferences,
                    torrentItemState,
                    detailItemState,
                    subtitleSheetState,
                    episodeSheetState,
                    resumeSheetState,
                    castingDisplaySheetState,
                )
            },
            { url, title, _ ->
                playLinkState.value = url
                // The third callback argument is ignored, so only the URL and title reach the
                // play-link states.
                playLinkTitleState.value = title
            },
        )
    } else {
        // The skeleton gets only the back action, so the user can leave the screen before the item
        // loads.
        DetailScreenSkeleton(onBack)
    }
}
