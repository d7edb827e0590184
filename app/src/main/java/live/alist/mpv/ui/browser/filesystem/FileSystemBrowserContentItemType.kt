package live.alist.mpv.ui.browser.filesystem

// Maps a lazy-list index to the content type of the item at that position.
class FileSystemBrowserContentItemType(
    val contentType: (Any?) -> Any?,
    val items: List<*>,
) : (Int) -> Any? {

    /**
     * Index must lie within items; an out-of-range index throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
