package live.alist.mpv.ui.player

/**
 * The bottom sheet shown over the player; at most one at a time.
 */
enum class Sheets {
    None,
    PlaybackSpeed,
    SubtitleTracks,
    AudioTracks,
    Chapters,
    Bookmarks,
    Decoders,
    Playlist,
    FrameNavigation,
    OnlineSubtitleSearch,
    OpenSubtitlesDownload,
    SubtitleDownload,
    XunleiSubtitleDownload,
    Danmaku,
    Cast,
    More,
    Ambient,
    AspectRatio,
}
