/*
 * Turns a string id into navigation: each call wraps the string with the ALBUM type in an
 * AlbumInfo and hands it to the captured navigator.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.localdata.enums.MusicDataTypeEnum
import live.alist.mpv.musicml.router.AlbumInfo
import live.alist.mpv.musicml.router.Navigator

internal class `HomeScreenKt$HomeAlbumItemLazyRow$1$1$2$2$1` (private val `$navigator`: Navigator) :
    Function1<String, Unit> {
  override fun invoke(it: String): Unit {
    `$navigator`.navigate(AlbumInfo(it, MusicDataTypeEnum.ALBUM))
  }
}
