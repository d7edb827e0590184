/*
 * Gives the direction of a sort, with a shortcut test for ascending.
 */
package live.alist.mpv.preferences

enum class SortOrder {
  Ascending,
  Descending;

  val isAscending get() = this == Ascending
}
