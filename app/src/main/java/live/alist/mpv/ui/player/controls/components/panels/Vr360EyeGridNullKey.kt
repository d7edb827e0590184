/*
 * A key function that returns null for every item.
 */
package live.alist.mpv.ui.player.controls.components.panels

internal object Vr360EyeGridNullKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
