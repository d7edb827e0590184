/*
 * Returns null as the content type for every valid index, and an out-of-range index throws.
 */
package live.alist.mpv.musicml.ui.screens

class ResourceItemContentType(private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
