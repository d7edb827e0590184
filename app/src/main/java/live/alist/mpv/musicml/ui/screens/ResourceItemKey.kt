/*
 * Builds each list item's key by passing its index and its item to key.
 */
package live.alist.mpv.musicml.ui.screens

class ResourceItemKey(
    private val key: Function2<Int?, Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(index, items[index])
}
