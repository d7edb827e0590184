/*
 * Turns an index into a content type; out-of-range indices throw from the list.
 */
package live.alist.mpv.ui.browser.dialogs

internal class ItemContentTypeLookup3<T>(private val contentType: (T) -> Any?, private val items: List<T>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
