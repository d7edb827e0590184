/*
 * Maps a list index to a content type by applying the content-type function to the entry at that
 * index; null results pass through.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.localdata.data.music.XyMusicExtend

class `HomeScreenKt$HomeMusicItemLazyRow$lambda$0$0$$inlined$items$default$3` (private val `$contentType`: Function1<XyMusicExtend, Any?>,
    private val `$items`: List<XyMusicExtend>) : Function1<Int, Any?> {
  override fun invoke(index: Int): Any? = `$contentType`(`$items`[index])
}
