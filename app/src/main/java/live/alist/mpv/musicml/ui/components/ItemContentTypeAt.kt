/*
 * Turns an item-to-content-type function into an index lookup over items.
 */
package live.alist.mpv.musicml.ui.components

internal class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items.get(index))
    }
}
