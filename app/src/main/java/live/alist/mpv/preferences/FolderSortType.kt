package live.alist.mpv.preferences

/**
 * How folders (and network files) are ordered; [displayName] is the sort dialog's label.
 */
enum class FolderSortType(val displayName: String) {
  Title("Title"),
  Date("Date"),
  Size("Size"),
}
