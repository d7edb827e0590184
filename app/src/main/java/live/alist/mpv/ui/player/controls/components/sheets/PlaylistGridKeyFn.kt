/*
 * Maps an index to the key computed for the item at that index.
 */
package live.alist.mpv.ui.player.controls.components.sheets

class PlaylistGridKeyFn(private val key: (PlaylistItem) -> Any, private val list_data: List<PlaylistItem>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = 
    
        key(list_data[index])
}
