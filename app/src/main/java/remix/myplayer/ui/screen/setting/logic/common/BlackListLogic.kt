/*
 * Keeps the blacklist in local state, seeded and sorted from SettingPrefs, and sends every change
 * through save(). save() writes the prefs and asks the library view model to fetch media again.
 * One dialog lists the folders and removes the tapped one. Its confirm button opens a folder
 * picker whose chosen path is added.
 */
package remix.myplayer.ui.screen.setting.logic.common

import android.os.Environment
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R
import me.zhanghai.compose.preference.Preference
import org.koin.compose.koinInject
import remix.myplayer.data.prefs.SettingPrefs
import remix.myplayer.ui.dialog.FolderDialog
import remix.myplayer.ui.dialog.NormalDialog
import remix.myplayer.ui.dialog.rememberDialogState
import remix.myplayer.viewmodel.getLibraryViewModel

/**
 * The "black list" row: the folders whose songs stay out of the library. A tap on a folder of the
 * list takes it off; "Add" picks another one in [FolderDialog].
 */
@Composable
fun BlackListLogic() {
    val settingPrefs = koinInject<SettingPrefs>()
    val libraryViewModel = getLibraryViewModel()
    val listDialogState = rememberDialogState()
    val folderDialogState = rememberDialogState()
    // The state is seeded once from the prefs, so changes made to them elsewhere are not picked up
    // while this stays composed.
    var blackList by remember { mutableStateOf(settingPrefs.blackList.sorted()) }
    // The picker starts at the external storage root and keeps the last browsed path while this
    // stays composed.
    var path by remember { mutableStateOf(Environment.getExternalStorageDirectory().absolutePath) }
    fun save(folders: List<String>) {
        // distinct() drops a folder added twice and sorted() keeps the order, so adding "/a" to
        // ["/a", "/b"] still yields ["/a", "/b"].
        blackList = folders.distinct().sorted()
        settingPrefs.blackList = blackList.toSet()
        // Every add or removal triggers a fetch, even when the list ends up unchanged.
        libraryViewModel.fetchMedia()
    }
    Preference(
        title = { Text(stringResource(R.string.blacklist)) },
        summary = { Text(stringResource(R.string.blacklist_tip)) },
        onClick = { listDialogState.show() }
    )
    NormalDialog(
        dialogState = listDialogState,
        title = stringResource(R.string.blacklist),
        items = blackList,
        onItemClick = { _, folder -> save(blackList - folder) },
        confirmText = stringResource(R.string.add),
        onConfirm = { folderDialogState.show() },
        content = { if (blackList.isNotEmpty()) Text(stringResource(R.string.remove_from_blacklist)) }
    )
    // The picker is dismissed before the chosen path is saved.
    FolderDialog(folderDialogState, path, onClickPath = { path = it }) { chosen ->
        folderDialogState.dismiss()
        save(blackList + chosen)
    }
}
