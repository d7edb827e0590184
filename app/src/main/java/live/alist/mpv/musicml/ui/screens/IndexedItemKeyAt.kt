/*
 * Maps a list index to a key computed from both the index and the item.
 */
package live.alist.mpv.musicml.ui.screens

internal class IndexedItemKeyAt<T>(
    private val key: (Int, T) -> Any,
    private val items: List<T>
) : Function1<Int, Any> {
    override operator fun invoke(index: Int): Any = key(index, items[index])
}
