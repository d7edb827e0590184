/*
 * Key function that returns null for every album, whatever album is passed.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.localdata.data.album.XyAlbum

object AlbumItemDefaultKey : (XyAlbum) -> Nothing? {
  override fun invoke(album: XyAlbum): Nothing? = null
}
