/*
 * Looks up items[index] and applies the content-type function to it.
 */
package live.alist.mpv.ui.browser.dialogs

internal class ItemContentTypeLookup2<T>(private val contentType: (T) -> Any?, private val items: List<T>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
