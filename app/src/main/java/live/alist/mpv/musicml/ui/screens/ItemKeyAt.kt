/*
 * Maps a list index to a key computed from that item alone.
 */
package live.alist.mpv.musicml.ui.screens

internal class ItemKeyAt<T>(
    private val key: (T) -> Any,
    private val items: List<T>
) : Function1<Int, Any> {
    override operator fun invoke(index: Int): Any = key(items[index])
}
