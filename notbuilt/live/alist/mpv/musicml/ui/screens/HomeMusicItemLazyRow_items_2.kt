/*
 * Maps a list index to an item key by applying the key function to the music entry at that index.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.localdata.data.music.XyMusicExtend

class `HomeScreenKt$HomeMusicItemLazyRow$lambda$0$0$$inlined$items$default$2` (private val `$key`: Function1<XyMusicExtend, Any>,
    private val `$items`: List<XyMusicExtend>) : Function1<Int, Any> {
  override fun invoke(index: Int): Any = `$key`(`$items`[index])
}
