package remix.myplayer.service

/** The bound music service, set by BaseMusicActivity while it is connected. */
object MusicServiceRemote {
    @JvmField
    var service: MusicService? = null
}
