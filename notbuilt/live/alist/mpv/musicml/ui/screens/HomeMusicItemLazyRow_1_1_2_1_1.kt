/*
 * Supplies the track of one extended music entry: each call returns the music property of the
 * wrapped entry.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.data.music.XyMusicExtend

internal class `HomeScreenKt$HomeMusicItemLazyRow$1$1$2$1$1` (private val `$musicExtend`: XyMusicExtend) :
    Function0<XyMusic> {
  override fun invoke(): XyMusic = `$musicExtend`.music
}
