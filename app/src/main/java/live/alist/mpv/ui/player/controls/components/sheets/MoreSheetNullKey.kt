/*
 * Key or content type function that returns null for any item.
 */
package live.alist.mpv.ui.player.controls.components.sheets

object MoreSheetNullKey : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = null as Void?
}
