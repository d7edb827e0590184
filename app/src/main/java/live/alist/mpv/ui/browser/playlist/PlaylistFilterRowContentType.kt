/*
 * Maps a list index to the content type computed for the item at that position in items.
 */
package live.alist.mpv.ui.browser.playlist

class PlaylistFilterRowContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
