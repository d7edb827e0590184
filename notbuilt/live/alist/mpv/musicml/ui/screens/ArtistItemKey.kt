/*
 * Maps a grid index to the key of that list item; an out-of-range index throws.
 */
package live.alist.mpv.musicml.ui.screens

private class ArtistItemKey(
    private val key: (GridContent) -> Any,
    private val items: List<GridContent>,
) : (Int) -> Any {
    override fun invoke(i: Int): Any =
        key(items[i])
}
