/*
 * Turns an item-to-key function into a key lookup by position in items.
 */
package live.alist.mpv.musicml.ui.components

internal class ItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key.invoke(items.get(index))
    }
}
