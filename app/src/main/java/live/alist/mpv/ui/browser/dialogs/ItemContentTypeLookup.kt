/*
 * Maps a list index to its item's content type via the supplied function.
 */
package live.alist.mpv.ui.browser.dialogs

internal class ItemContentTypeLookup<T>(private val contentType: (T) -> Any?, private val items: List<T>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
