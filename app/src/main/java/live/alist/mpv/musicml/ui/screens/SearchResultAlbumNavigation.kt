/*
 * Turns an album id into navigation: each call sends the navigator an AlbumInfo route built from
 * that id and the ALBUM data type.
 */
package live.alist.mpv.musicml.ui.screens

import kotlin.Unit
import live.alist.mpv.musicml.localdata.enums.MusicDataTypeEnum
import live.alist.mpv.musicml.router.AlbumInfo
import live.alist.mpv.musicml.router.Navigator

internal class SearchResultAlbumNavigation(
    private val navigator: Navigator,
) : (String) -> Unit {
    override fun invoke(albumId: String) {
        navigator.navigate(
            AlbumInfo(
                albumId,
                MusicDataTypeEnum.ALBUM,
            ),
        )
    }
}
