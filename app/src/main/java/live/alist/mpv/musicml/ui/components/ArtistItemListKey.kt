/*
 * Turns a per-artist key function into an index-based one; an out-of-range index throws.
 */
package live.alist.mpv.musicml.ui.components

import live.alist.mpv.musicml.localdata.data.artist.XyArtist

class ArtistItemListKey(
    private val key: Function1<XyArtist, Any>,
    private val list: List<XyArtist>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key.invoke(list[index])
}
