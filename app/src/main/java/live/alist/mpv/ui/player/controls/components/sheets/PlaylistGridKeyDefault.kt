/*
 * Returns null for any argument, whatever its type or value.
 */
package live.alist.mpv.ui.player.controls.components.sheets

object PlaylistGridKeyDefault : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = 
    
        null
}
