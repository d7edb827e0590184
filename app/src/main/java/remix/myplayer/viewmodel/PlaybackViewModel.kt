/*
 * Exposes the playback flows held by `MusicStateSource` to the screens. Every callback of
 * `MusicEventCallback` is empty, so this model adds no state of its own and every instance reads
 * the same shared flows.
 */
package remix.myplayer.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow
import remix.myplayer.data.model.audio.Song
import remix.myplayer.service.MusicEventCallback
import remix.myplayer.service.MusicService
import remix.myplayer.service.playback.MusicStateSource
import remix.myplayer.service.playback.PlaybackUiState
import remix.myplayer.service.playback.ProgressState

/** The playback state for the screens; it listens to the music service's events. */
class PlaybackViewModel : ViewModel(), MusicEventCallback {
    /**
     * The same `StateFlow` objects as `MusicStateSource`'s are exposed, not copies.
     */
    val playbackUiState: StateFlow<PlaybackUiState> = MusicStateSource.playbackUiState
    val progressState: StateFlow<ProgressState> = MusicStateSource.progressState
    val playQueue: StateFlow<List<Song>> = MusicStateSource.playQueue

    override fun onMediaStoreChanged() {}
    override fun onServiceConnected(service: MusicService) {}
    override fun onServiceDisConnected() {}
    override fun onPlayListChanged(action: String) {}
    override fun onPermissionChanged(has: Boolean) {}
    override fun onTagChanged(oldSong: Song, newSong: Song) {}
}
