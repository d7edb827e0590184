/*
 * Lets the user choose whether the playing screen's background is the theme's colour or the cover,
 * stored as the integer playingScreen.background. itemRes is the lookup in both directions: the
 * stored integer indexes it for the summary, and the tapped index is stored as the new value. A
 * tap on the current choice writes nothing.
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

/** Labels indexed by playingScreen.background: 0 is the theme background and 1 the cover background. */
val itemRes = listOf(R.string.now_playing_screen_theme, R.string.now_playing_screen_cover)

/** The playing screen's background row: the theme's colour or the cover. */
@Composable
fun PlayingScreenBackgroundLogic() {
    val settingViewModel = getSettingViewModel()
    val settingsState by settingViewModel.settingsState.collectAsStateWithLifecycle()
    val dialogState = rememberDialogState()
    // The summary indexes itemRes with the stored value directly, so it relies on background being
    // 0 or 1, the only values this dialog writes.
    Preference(
        title = { Text(stringResource(R.string.now_playing_screen_background)) },
        summary = { Text(stringResource(itemRes[settingsState.playingScreen.background])) },
        onClick = { dialogState.show() }
    )
    NormalDialog(
        dialogState = dialogState,
        title = stringResource(R.string.now_playing_screen_background),
        items = itemRes.map { stringResource(it) },
        onItemClick = { index, _ ->
            if (index != settingsState.playingScreen.background) {
                // Saved to settingPrefs first, then copied into _settingsState, whose emission
                // redraws the summary and refreshes the comparison above; e.g. from 0, tapping the
                // cover item stores 1.
                settingViewModel.settingPrefs.playingScreenBackground = index
                settingViewModel._settingsState.update { state -> state.copy(playingScreen = state.playingScreen.copy(background = index)) }
            }
        }
    )
}
