/*
 * Builds the overflow menu for one song with three entries: add to a play list, show details, edit
 * tags. The picked entry's action runs through `optionClick`.
 */
package remix.myplayer.ui.widget.popup

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R
import remix.myplayer.data.model.audio.Song
import remix.myplayer.ui.widget.common.AppBarAction
import remix.myplayer.ui.widget.common.PopupButton
import remix.myplayer.viewmodel.getSettingViewModel
import remix.myplayer.viewmodel.getTagEditViewModel
import remix.myplayer.ui.nav.LocalNavController

/** The menu of one song: add it to a play list, show its details, edit its tags. */
@Composable
fun SongPopupButton(song: Song) {
    val settingViewModel = getSettingViewModel()
    val tagEditViewModel = getTagEditViewModel()
    val navController = LocalNavController.current
    PopupButton(
        list = listOf(
            AppBarAction(null, stringResource(R.string.add_to_playlist)) {
                // The trailing `Unit` makes the lambda return `Unit` whatever the dialog call
                // returns.
                settingViewModel.showAddSongToPlayListDialog("", listOf(song.id)); Unit
            },
            AppBarAction(null, stringResource(R.string.song_detail)) { settingViewModel.showSongDetailDialog(song); Unit },
            AppBarAction(null, stringResource(R.string.song_edit)) {
                // The tag state is loaded before navigating. `loadTagEditData` sets the song
                // synchronously, so the `tag_edit` screen opens on this song while its tags are
                // still being read.
                tagEditViewModel.loadTagEditData(song)
                navController.navigate("tag_edit")
            },
        ),
        contentDescription = "SongPopup",
        optionClick = { it.action.invoke() }
    )
}
