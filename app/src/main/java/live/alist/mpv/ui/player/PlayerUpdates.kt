package live.alist.mpv.ui.player

/**
 * The transient notice shown in the middle of the player.
 */
sealed class PlayerUpdates {
    data object None : PlayerUpdates()

    data object AspectRatio : PlayerUpdates()

    data object VideoZoom : PlayerUpdates()

    /** The screen is held: playback runs at the hold speed. */
    data object MultipleSpeed : PlayerUpdates()

    /** After a frame step: the frame number and, when known, the frame count. */
    data class FrameInfo(val currentFrame: Int, val totalFrames: Int?) : PlayerUpdates()

    /** A swipe seek: the position reached and the distance moved, both as time texts. */
    data class HorizontalSeek(val currentTime: String, val seekDelta: String) : PlayerUpdates()
}
