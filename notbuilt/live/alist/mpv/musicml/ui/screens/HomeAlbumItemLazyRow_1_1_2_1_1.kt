/*
 * Wraps one album in a no-argument function that returns that same album on every call.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.localdata.data.album.XyAlbum

internal class `HomeScreenKt$HomeAlbumItemLazyRow$1$1$2$1$1` (private val `$album`: XyAlbum) : Function0<XyAlbum> {
  override fun invoke(): XyAlbum = `$album`
}
