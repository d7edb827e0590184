/*
 * Pairs a load token, starting at 0, with a flag that starts true for waiting on video.
 */
package live.alist.mpv.ui.player

internal data class VideoOpenAnimationState(
    val loadToken: Long = 0L,
    val isWaitingForVideo: Boolean = true,
)
