/*
 * Maps a grid index to the key of the item at that index.
 */
package live.alist.mpv.ui.player.controls.components.panels

internal class Vr360EyeGridKey(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
