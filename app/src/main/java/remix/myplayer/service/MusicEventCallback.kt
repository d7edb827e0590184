package remix.myplayer.service

/**
 * Events of the music service that screens and view models listen to (registered through
 * `BaseMusicActivity.addMusicServiceEventListener`). The callbacks that carry a `MusicService` or
 * `Song` (onServiceConnected, onTagChanged) come with those classes.
 */
interface MusicEventCallback {
    fun onMediaStoreChanged()
    fun onServiceDisConnected()
    fun onPlayListChanged(action: String)
    fun onPermissionChanged(has: Boolean)
}
