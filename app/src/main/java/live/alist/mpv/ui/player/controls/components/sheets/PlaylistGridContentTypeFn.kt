/*
 * Maps an index to the content type that contentType gives for the item at that index.
 */
package live.alist.mpv.ui.player.controls.components.sheets

class PlaylistGridContentTypeFn(private val contentType: (PlaylistItem) -> Any?, private val context_data: List<PlaylistItem>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = 
    
        contentType(context_data[index])
}
