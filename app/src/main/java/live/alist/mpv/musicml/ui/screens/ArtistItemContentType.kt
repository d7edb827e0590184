/*
 * Adapts a per-artist content-type function to an index lookup, reading items[i]; out-of-range
 * indices throw.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.localdata.data.artist.XyArtist

class ArtistItemContentType(
    private val contentType: (XyArtist) -> Any?,
    private val items: List<XyArtist>
) : (Int) -> Any?
{
  override fun invoke(i: Int): Any? {
    return contentType(items[i])
  }
}
