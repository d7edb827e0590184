/*
 * Adapts a per-item content type lambda to an index lookup into the list.
 */
package live.alist.mpv.musicml.ui.screens

private class ArtistItemContentType(
    private val contentType: (GridContent) -> Any?,
    private val items: List<GridContent>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? =
        contentType(items[i])
}
