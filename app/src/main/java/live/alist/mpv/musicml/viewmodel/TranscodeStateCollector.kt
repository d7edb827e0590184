/*
 * Asks the music controller to replace playlist item URLs on each transcoding-state emission, but
 * skips network-change events when transcoding is on or the mobile and Wi-Fi bitrates are equal.
 */
package live.alist.mpv.musicml.viewmodel

import kotlinx.coroutines.flow.FlowCollector

import live.alist.mpv.musicml.config.setting.TranscodingState

/**
 * Collector for transcodeStateFlow events.
 * Handles network changes and triggers playlist URL refresh.
 */
internal class TranscodeStateCollector(
    private val viewModel: MainViewModel
) : FlowCollector<TranscodingState> {

    override suspend fun emit(value: TranscodingState) {

        val isNetworkChange = value is TranscodingState.NetWorkChange
        // Example: a NetWorkChange with ifTranscoding false and equal bitrates skips the refresh,
        // while any other state type always refreshes.
        val needsSkipRefresh = isNetworkChange &&
            (viewModel.settingsManager.get().ifTranscoding ||
             viewModel.settingsManager.get().mobileNetworkAudioBitRate ==
             viewModel.settingsManager.get().wifiNetworkAudioBitRate)

        if (!needsSkipRefresh) {
            viewModel.musicController.replacePlaylistItemUrl()
        }
    }
}
