/*
 * Chooses list or grid display; the network browser's layout setting stores it.
 */
package live.alist.mpv.preferences

enum class MediaLayoutMode {
  LIST,
  GRID,
}
