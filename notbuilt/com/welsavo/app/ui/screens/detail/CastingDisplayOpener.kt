/*
 * Bundles the repository, the preferences and the state holders needed for one cast item id, so a
 * caller can run the work with a single suspend call. Invoking it forwards every stored value by
 * name to castDisplayState.
 */
package com.welsavo.app.ui.screens.detail

import androidx.compose.runtime.MutableState

import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.model.MediaStream
import com.welsavo.data.repository.MediaRepository
import com.welsavo.player.preferences.PlayerPreferences

/**
 * The holders are kept by reference, so anything castDisplayState writes into them is seen by
 * every other reader of the same holders.
 */
class CastingDisplayOpener(
    private val castItemId: String,
    private val mediaRepository: MediaRepository,
    private val playerPreferences: PlayerPreferences,
    private val castDisplayItem: MutableState<BaseItemDto?>,
    private val episodeItem: MutableState<BaseItemDto?>,
    private val item: MutableState<BaseItemDto?>,
    private val castDisplayArtworkUrl: MutableState<String?>,
    private val castDisplayStreams: MutableState<List<MediaStream>>,
    private val castDisplayAudioStreamIndex: MutableState<Int?>,
    private val castDisplaySubtitleStreamIndex: MutableState<Int?>,
) {
    /**
     * Declared as operator invoke, so an instance is called like a function. The call returns only
     * after castDisplayState finishes.
     */
    suspend operator fun invoke() {
        castDisplayState(
            mediaRepository = mediaRepository,
            playerPreferences = playerPreferences,
            castDisplayItem = castDisplayItem,
            episodeItem = episodeItem,
            item = item,
            castDisplayArtworkUrl = castDisplayArtworkUrl,
            castDisplayStreams = castDisplayStreams,
            castDisplayAudioStreamIndex = castDisplayAudioStreamIndex,
            castDisplaySubtitleStreamIndex = castDisplaySubtitleStreamIndex,
            castItemId = castItemId,
        )
    }
}
