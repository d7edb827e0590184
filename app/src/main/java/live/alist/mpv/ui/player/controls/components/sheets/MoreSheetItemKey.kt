/*
 * Maps a list index to the key computed for the item at that index.
 */
package live.alist.mpv.ui.player.controls.components.sheets

class MoreSheetItemKey(private val key: Function1<Any?, Any?>, private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(p1: Int) = this.key(this.items[p1])
}
