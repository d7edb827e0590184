/*
 * Maps a list index to the key computed for the item at that position in items.
 */
package live.alist.mpv.ui.browser.playlist

class PlaylistFilterRowKey(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
