package live.alist.mpv.ui.player

/**
 * The transient notice shown in the middle of the player.
 */
sealed class PlayerUpdates {
    data object None : PlayerUpdates()

    data object AspectRatio : PlayerUpdates()

    data object VideoZoom : PlayerUpdates()

    /** A swipe seek: the position reached and the distance moved, both as time texts. */
    data class HorizontalSeek(val currentTime: String, val seekDelta: String) : PlayerUpdates()
}
