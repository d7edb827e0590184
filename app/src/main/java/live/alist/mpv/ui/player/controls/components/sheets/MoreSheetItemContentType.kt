/*
 * Maps a list index to the content type computed for the item at that index.
 */
package live.alist.mpv.ui.player.controls.components.sheets

class MoreSheetItemContentType(private val contentType: Function1<Any?, Any?>, private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(p1: Int) = this.contentType(this.items[p1])
}
