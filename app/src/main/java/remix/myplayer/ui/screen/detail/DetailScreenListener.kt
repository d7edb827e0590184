/*
 * Receives music events from the hosting activity and reacts only to media store changes. It does
 * so by bumping the detail screen's refresh counter so the songs reload, and leaves every other
 * callback empty.
 */
package remix.myplayer.ui.screen.detail

import androidx.compose.runtime.MutableIntState
import remix.myplayer.data.model.audio.Song
import remix.myplayer.service.MusicEventCallback
import remix.myplayer.service.MusicService

internal class DetailScreenListener(
    private val refreshKey: MutableIntState
) : MusicEventCallback {
    override fun onMediaStoreChanged() {
        refreshKey.intValue++
    }

    override fun onServiceConnected(service: MusicService) {}
    override fun onServiceDisConnected() {}
    override fun onPlayListChanged(action: String) {}
    override fun onPermissionChanged(has: Boolean) {}
    override fun onTagChanged(oldSong: Song, newSong: Song) {}
}
