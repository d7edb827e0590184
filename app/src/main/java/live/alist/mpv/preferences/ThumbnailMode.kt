/*
 * Lists ways a video thumbnail can be taken, each with a label for display.
 */
package live.alist.mpv.preferences

enum class ThumbnailMode {
  Smart,
  FirstFrame,
  FrameAtPosition,
  EmbeddedThumbnail,
  OneThird,
  Halfway;

  fun getDisplayName() =
    when (this) {
      Smart -> "Hybrid (33%)"
      FirstFrame -> "First frame"
      FrameAtPosition -> "Frame position"
      EmbeddedThumbnail -> "Embedded thumbnail"
      OneThird -> "Frame at 33% (Legacy)"
      Halfway -> "Frame at 50% (Legacy)"
    }

  /**
   * False only for the two legacy modes, OneThird and Halfway.
   */
  val isSelectable get() = this != OneThird && this != Halfway
}
