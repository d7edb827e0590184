/*
 * Maps a list index to a content type by applying the content-type function to the album at that
 * index; a null result is passed on.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.localdata.data.album.XyAlbum

class `HomeScreenKt$HomeAlbumItemLazyRow$lambda$0$0$$inlined$items$default$3` (private val `$contentType`: Function1<XyAlbum, Any?>,
    private val `$items`: List<XyAlbum>) : Function1<Int, Any?> {
  override fun invoke(index: Int): Any? = `$contentType`(`$items`[index])
}
