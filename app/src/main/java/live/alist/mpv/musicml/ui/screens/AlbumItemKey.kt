/*
 * Maps a list index to the key computed from the album at that index; out-of-range indices throw.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.localdata.data.album.XyAlbum

class AlbumItemKey(private val key: (XyAlbum) -> Any, private val items: List<XyAlbum>) :
    (Int) -> Any
{
  override fun invoke(i: Int): Any {
    return key(items[i])
  }
}
