/*
 * Turns a per-artist content-type function into an index-based one by passing list[index] to it.
 */
package live.alist.mpv.musicml.ui.components

import live.alist.mpv.musicml.localdata.data.artist.XyArtist

class ArtistItemListContentType(
    private val contentType: Function1<XyArtist, Any?>,
    private val list: List<XyArtist>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(list[index])
}
