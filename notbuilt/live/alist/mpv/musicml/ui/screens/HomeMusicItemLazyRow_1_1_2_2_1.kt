/*
 * Handles a card's string callback without using the string. It builds an OnMusicPlayParameter
 * from the wrapped entry's item id and album, then passes it to the home view model's musicList
 * method together with the captured list.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.entity.data.music.OnMusicPlayParameter
import live.alist.mpv.musicml.localdata.data.music.XyMusicExtend
import live.alist.mpv.musicml.viewmodel.HomeViewModel

internal class `HomeScreenKt$HomeMusicItemLazyRow$1$1$2$2$1` (private val `$homeViewModel`: HomeViewModel,
    private val `$musicExtend`: XyMusicExtend, private val `$musicList`: List<XyMusicExtend>) :
    Function1<String, Unit> {
  override fun invoke(it: String): Unit {
    `$homeViewModel`.musicList(OnMusicPlayParameter(`$musicExtend`.music.itemId,
        `$musicExtend`.music.album), `$musicList`)
  }
}
