/*
 * Hides the sheet, then branches on the number of artist ids. With several ids, it opens an artist
 * list and has the view model load their details. Otherwise it closes the player sheet and
 * navigates to a single artist's page.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package live.alist.mpv.musicml.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.router.ArtistInfo
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.viewmodel.MusicBottomMenuViewModel

/*
*******************************************
************* 歌手相关 点击打开歌手信息对话框 ************
*******************************************
*/
internal suspend fun hideSheetAndShowArtists(
    sheetState: SheetState,
    artistIds: List<String>,
    model: MusicBottomMenuViewModel,
    onPlayerSheetClose: () -> Unit,
    navigator: Navigator,
    music: XyMusic,
    ifShowArtistList: MutableState<Boolean>
) {
    sheetState.hide()
    // For example, two ids keep the player sheet open and show a list to pick from.
    if (artistIds.size > 1) { // 一首歌出现多个歌手
        ifShowArtistList.value = true
        model.getArtistInfos(artistIds)
    } else {
        onPlayerSheetClose() // 关闭播放底栏
        // Pairs the first id with the song's first artist name, using a fallback name when the
        // artists list is null.
        navigator.navigate(ArtistInfo(artistIds[0], (music.artists?.get(0) ?: "")))
    }
}
