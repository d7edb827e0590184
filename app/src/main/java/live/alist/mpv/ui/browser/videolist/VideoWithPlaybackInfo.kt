/*
 * Pairs a Video with optional remaining time and progress percentage, plus watched and
 * old-unplayed flags.
 */
package live.alist.mpv.ui.browser.videolist

import live.alist.mpv.domain.media.model.Video

public data class VideoWithPlaybackInfo(
  public val video: Video,
  public val timeRemaining: Long? = null,
  public val progressPercentage: Float? = null,
  public val isOldAndUnplayed: Boolean = false,
  public val isWatched: Boolean = false,
)
