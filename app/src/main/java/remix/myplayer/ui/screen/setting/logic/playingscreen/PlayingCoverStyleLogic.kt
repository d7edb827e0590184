/*
 * Lets the user pick the playing screen's cover style, stored as the integer coverStyle: 0 for
 * default and 1 for vinyl, matching the dialog's item index. The row's summary names the current
 * style. A pick that differs from it is saved to settingPrefs and copied into the playingScreen
 * part of the setting view model's state.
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

/** The playing screen's cover style row: default or vinyl. */
@Composable
fun PlayingCoverStyleLogic() {
    val settingViewModel = getSettingViewModel()
    val settingsState by settingViewModel.settingsState.collectAsStateWithLifecycle()
    val dialogState = rememberDialogState()
    // The summary tests only for 1, so any other stored value is labelled as the default style.
    Preference(
        title = { Text(stringResource(R.string.now_playing_screen_cover_style)) },
        summary = { Text(stringResource(if (settingsState.playingScreen.coverStyle == 1) R.string.now_playing_screen_cover_style_vinyl else R.string.now_playing_screen_cover_style_default)) },
        onClick = { dialogState.show() }
    )
    // Items are listed default first and vinyl second, so the tapped index can be stored directly
    // as coverStyle.
    NormalDialog(
        dialogState = dialogState,
        title = stringResource(R.string.now_playing_screen_cover_style),
        items = listOf(R.string.now_playing_screen_cover_style_default, R.string.now_playing_screen_cover_style_vinyl).map { stringResource(it) },
        onItemClick = { index, _ ->
            if (index != settingsState.playingScreen.coverStyle) {
                // Tapping the current style writes nothing; e.g. with coverStyle 0, tapping vinyl
                // stores 1 in both places.
                settingViewModel.settingPrefs.coverStyle = index
                settingViewModel._settingsState.update { state -> state.copy(playingScreen = state.playingScreen.copy(coverStyle = index)) }
            }
        }
    )
}
