/*
 * Shows a settings row that opens a dialog with four choices for the bottom of the playing screen.
 * The chosen index is written to the preferences and also copied into the view model's settings
 * state, so composables reading that state pick it up.
 */
package remix.myplayer.ui.screen.setting.logic.playingscreen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.update
import live.alist.mpv.R
import me.zhanghai.compose.preference.Preference
import remix.myplayer.ui.dialog.NormalDialog
import remix.myplayer.ui.dialog.rememberDialogState
import remix.myplayer.viewmodel.getSettingViewModel

/** The row of what the bottom of the playing screen shows. */
@Composable
fun PlayingScreenBottomLogic() {
    val settingViewModel = getSettingViewModel()
    val settingsState by settingViewModel.settingsState.collectAsStateWithLifecycle()
    val dialogState = rememberDialogState()
    Preference(
        title = { Text(stringResource(R.string.show_on_bottom)) },
        summary = { Text(stringResource(R.string.show_of_bottom_tip)) },
        onClick = { dialogState.show() }
    )
    NormalDialog(
        dialogState = dialogState,
        title = stringResource(R.string.show_on_bottom),
        items = listOf(R.string.show_next_song_only, R.string.show_vol_control_only, R.string.tap_to_toggle, R.string.close).map { stringResource(it) },
        onItemClick = { index, _ ->
            if (index != settingsState.playingScreen.bottom) {
                // Picking the mode already in force does nothing. The list index is stored as it
                // is, so 0 means show_next_song_only and 3 means close. Reordering the items list
                // changes what every stored value means.
                settingViewModel.settingPrefs.playingScreenBottom = index
                // The in-memory state is updated as well, so the check above and other readers of
                // settingsState see the new value without reloading preferences.
                settingViewModel._settingsState.update { state -> state.copy(playingScreen = state.playingScreen.copy(bottom = index)) }
            }
        }
    )
}
