/*
 * Resolves an index to its item, then returns that item's key.
 */
package live.alist.mpv.ui.browser.dialogs

internal class ItemKeyLookup3<T>(private val key: (T) -> Any?, private val items: List<T>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
