package live.alist.mpv.ui.browser.filesystem

// Default content type for lazy-list items: always null.
object FileSystemBrowserContentNoKey : (Any?) -> Nothing? {
    /**
     * Ignores its argument, so the result never depends on the item.
     */
    override fun invoke(item: Any?): Nothing? = null
}
