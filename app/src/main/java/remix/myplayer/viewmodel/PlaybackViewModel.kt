package remix.myplayer.viewmodel

import androidx.lifecycle.ViewModel
import remix.myplayer.service.MusicEventCallback

/** The playback state for the screens; it listens to the music service's events. */
class PlaybackViewModel : ViewModel(), MusicEventCallback {
    override fun onMediaStoreChanged() {}
    override fun onServiceDisConnected() {}
    override fun onPlayListChanged(action: String) {}
    override fun onPermissionChanged(has: Boolean) {}
}
