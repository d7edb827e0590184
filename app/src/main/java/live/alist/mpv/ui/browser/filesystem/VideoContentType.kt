/*
 * Looks up the entry at an index and returns the content-type function's result for it.
 */
package live.alist.mpv.ui.browser.filesystem

class VideoContentType(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType.invoke(items[index])
}
