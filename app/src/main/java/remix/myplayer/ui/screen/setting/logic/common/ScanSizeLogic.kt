/*
 * Lets the user choose a minimum song size from four fixed steps and stores it in
 * SettingPrefs.scanSize. scanSizes and scanSizeLabels are parallel lists: one index gives a size
 * and its label, both in the row's summary and in the dialog. Picking a size saves it and then
 * asks the library view model to fetch the media again.
 */
package remix.myplayer.ui.screen.setting.logic.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R
import me.zhanghai.compose.preference.Preference
import org.koin.compose.koinInject
import remix.myplayer.data.prefs.SettingPrefs
import remix.myplayer.ui.dialog.NormalDialog
import remix.myplayer.ui.dialog.rememberDialogState
import remix.myplayer.viewmodel.getLibraryViewModel

/** Sizes a song must reach to be listed, in bytes, and their labels. */
private val scanSizes = listOf(0, 500 * 1024, 1024 * 1024, 2 * 1024 * 1024)
/**
 * Must keep the same length and order as scanSizes; e.g. index 1 pairs 512000 bytes with 500K.
 */
private val scanSizeLabels = listOf("0", "500K", "1M", "2M")

/** The "filter size" row: songs smaller than the chosen size stay out of the library. */
@Composable
fun ScanSizeLogic() {
    val settingPrefs = koinInject<SettingPrefs>()
    val libraryViewModel = getLibraryViewModel()
    val dialogState = rememberDialogState()
    var scanSize by remember { mutableIntStateOf(settingPrefs.scanSize) }
    // The summary looks the stored size up in scanSizes; a value missing from the list gives
    // indexOf -1, which coerceAtLeast turns into 0, so it is labelled 0.
    Preference(
        title = { Text(stringResource(R.string.set_filter_size)) },
        summary = { Text(scanSizeLabels[scanSizes.indexOf(scanSize).coerceAtLeast(0)]) },
        onClick = { dialogState.show() }
    )
    // The preference is written before fetchMedia is called, so a reload that reads scanSize gets
    // the new threshold.
    NormalDialog(
        dialogState = dialogState,
        title = stringResource(R.string.set_filter_size),
        items = scanSizeLabels,
        onItemClick = { index, _ ->
            scanSize = scanSizes[index]
            settingPrefs.scanSize = scanSize
            libraryViewModel.fetchMedia()
        }
    )
}
