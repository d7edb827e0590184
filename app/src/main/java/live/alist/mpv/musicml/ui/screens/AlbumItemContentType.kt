/*
 * Adapts a per-album content-type function to an index lookup, reading items[i]; out-of-range
 * indices throw.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.localdata.data.album.XyAlbum

class AlbumItemContentType(
    private val contentType: (XyAlbum) -> Any?,
    private val items: List<XyAlbum>
) : (Int) -> Any?
{
  override fun invoke(i: Int): Any? {
    return contentType(items[i])
  }
}
