package remix.myplayer.service

import remix.myplayer.data.model.audio.Song

/**
 * Events of the music service that screens and view models listen to (registered through
 * `BaseMusicActivity.addMusicServiceEventListener` or `addListener`).
 */
interface MusicEventCallback {
    fun onMediaStoreChanged()
    fun onServiceConnected(service: MusicService)
    fun onServiceDisConnected()
    fun onPlayListChanged(action: String)
    fun onPermissionChanged(has: Boolean)
    fun onTagChanged(oldSong: Song, newSong: Song)
}
