package remix.myplayer.request.netease

/** A song in a NetEase lyric search's answer; [AR] is one of its artists. */
class NetEaseSong {
    class AR(val name: String?)
}
