/*
 * Invoking the action navigates to the AlbumInfo route, built from the clicked album's itemId and
 * MusicDataTypeEnum.PLAYLIST.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import live.alist.mpv.musicml.localdata.enums.MusicDataTypeEnum
import live.alist.mpv.musicml.router.AlbumInfo
import live.alist.mpv.musicml.router.Navigator

/**
 * Opens the detail page of the clicked playlist.
 */
class OpenAlbumAction(private val navigator: Navigator, private val item: XyAlbum) : () -> Unit {
    override fun invoke() {
        navigator.navigate(AlbumInfo(item.itemId, MusicDataTypeEnum.PLAYLIST))
    }
}
