/*
 * Calls onItemClick with the item captured at construction and takes no arguments itself.
 */
package live.alist.mpv.ui.player.controls.components.sheets

internal class PlaylistGridItemClick(private val onItemClick: (PlaylistItem) -> Unit, private val item: PlaylistItem) : Function0<Unit> {
    override fun invoke(): Unit = 
    
        onItemClick(item)
}
