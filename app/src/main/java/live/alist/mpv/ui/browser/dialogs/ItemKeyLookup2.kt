/*
 * Index-based key lookup that applies the key function to items[index].
 */
package live.alist.mpv.ui.browser.dialogs

internal class ItemKeyLookup2<T>(private val key: (T) -> Any?, private val items: List<T>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
