/*
 * Lists the keys videos can be sorted by, each with its display label.
 */
package live.alist.mpv.preferences

enum class VideoSortType {
  Title,
  Duration,
  Date,
  Size;

  fun getDisplayName() =
    when (this) {
      Title -> "Title"
      Duration -> "Duration"
      Date -> "Date"
      Size -> "Size"
    }
}
