package live.alist.mpv.ui.player

/**
 * The transient notice shown in the middle of the player.
 */
enum class PlayerUpdates {
    None,
    AspectRatio,
    HorizontalSeek,
    VideoZoom,
}
