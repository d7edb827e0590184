/*
 * Picks one of three outcomes for the torrent path of the detail screen. If a pending torrent URL
 * is set, it is copied into the play-link states. Otherwise a loaded torrentItemState is shown
 * through DetailScreen with the same playback, casting and link wiring that
 * DetailScreenItemContent uses. Otherwise a skeleton is shown. The URL check runs first, so while
 * a URL is pending, even an already loaded torrent item is not drawn. Both container helpers get
 * torrentItemState and detailItemState, so these two items share one set of sheet states.
 */
package com.welsavo.app.ui.screens.detail

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository
import com.welsavo.player.preferences.PlayerPreferences
import kotlinx.coroutines.CoroutineScope

/**
 * Handles a pending torrent URL when one is set; otherwise shows the detail page for the item held in
 * [torrentItemState], or a skeleton while it is not loaded.
 */
@Composable
internal fun DetailScreenTorrentContent(
    onTorrentUrlHandled: () -> Unit,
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
    torrentUrlState: MutableState<String?>,
    playLinkState: MutableState<String?>,
    playLinkTitleState: MutableState<String?>,
    torrentItemState: MutableState<BaseItemDto?>,
    isFavorite: MutableState<Boolean>,
    selectedTabIndex: MutableState<Int>,
    downloadSheetState: MutableState<DetailSelectionSheetState?>,
    audioSheetState: MutableState<DetailSelectionSheetState?>,
    subtitleSheetState: MutableState<DetailSelectionSheetState?>,
    playbackSheetState: MutableState<DetailSelectionSheetState?>,
    trailerSheetState: MutableState<DetailSelectionSheetState?>,
    detailItemState: MutableState<BaseItemDto?>,
    episodeSheetState: MutableState<DetailSelectionSheetState?>,
) {
    // Reading torrentUrlState during composition makes this branch re-evaluate whenever the URL is
    // set or cleared.
    if (torrentUrlState.value != null) {
        // Runs once per pending URL; nothing else is drawn meanwhile.
        LaunchedEffect(torrentUrlState.value) {
            // The effect is keyed on the URL. A different URL cancels the previous effect and runs
            // this again, while recomposing with the same URL does not repeat it.
            playLinkState.value = torrentUrlState.value
            // A raw torrent URL comes with no title, so any title left from an earlier link is
            // cleared.
            playLinkTitleState.value = null
            // This runs after both play-link fields are written, so whatever it changes happens
            // with the link already in place.
            onTorrentUrlHandled()
        }
    } else if (torrentItemState.value != null) {
        // The non-null assertion relies on the check in the branch condition, made in this same
        // composition.
        DetailScreen(
            torrentItemState.value!!,
            isFavorite.value,
            selectedTabIndex.value,
            onBack,
            { startPositionMs: Int?, startSourceIndex: Int? ->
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
                    torrentItemState.value!!,
                    resolvedItemId,
                    startPositionMs,
                    startSourceIndex,
                )
            },
            { loadState, detail ->
                openingSheetState.value = loadState
                // Same pairing as the item path: the load state and its detail text are updated in
                // one callback.
                openingDetailState.value = detail
            },
            { onItemSelected(it) },
            { onSourceSelected(it) },
            {
                // Casting is opened with no Context or item argument. The helper reads what it
                // needs from the state holders it is given.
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
                // The third argument is dropped here too, so only the URL and title are stored.
                playLinkTitleState.value = title
            },
        )
    } else {
        // This is reached only when there is no pending URL and no torrent item yet.
        DetailScreenSkeleton(onBack)
    }
}
