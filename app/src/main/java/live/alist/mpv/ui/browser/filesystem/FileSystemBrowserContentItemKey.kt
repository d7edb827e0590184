package live.alist.mpv.ui.browser.filesystem

// Maps a lazy-list index to the key of the item at that position.
class FileSystemBrowserContentItemKey(
    val key: (Any?) -> Any?,
    val items: List<*>,
) : (Int) -> Any? {

    /**
     * Index must lie within items; an out-of-range index throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
