/*
 * Maps a list index to the key computed from the artist at that index; out-of-range indices throw.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.localdata.data.artist.XyArtist

class ArtistItemKey(private val key: (XyArtist) -> Any, private val items: List<XyArtist>) :
    (Int) -> Any
{
  override fun invoke(i: Int): Any {
    return key(items[i])
  }
}
