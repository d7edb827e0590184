/*
 * Maps a grid index to the content type of the item at that index in items.
 */
package live.alist.mpv.ui.player.controls.components.panels

internal class Vr360ProjectionContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
