/*
 * Shows the keep-screen-on switch from settingsState.playingScreen.keepScreenOn and passes toggles
 * to SettingChangeHandler with the key 11.
 */
package remix.myplayer.ui.screen.setting.logic.playingscreen

import remix.myplayer.ui.dialog.SettingChangeHandler
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.alist.mpv.R
import me.zhanghai.compose.preference.SwitchPreference
import remix.myplayer.viewmodel.getSettingViewModel

/** The "keep screen on" row: the playing screen keeps the screen on. */
@Composable
fun KeepScreenOnLogic() {
    val settingViewModel = getSettingViewModel()
    val settingsState by settingViewModel.settingsState.collectAsStateWithLifecycle()
    // The switch shows the flag as held in the view model's state rather than reading the
    // preferences directly.
    SwitchPreference(
        value = settingsState.playingScreen.keepScreenOn,
        onValueChange = SettingChangeHandler(11, settingViewModel),
        title = { Text(stringResource(R.string.screen_always_on_title)) },
        summary = { Text(stringResource(R.string.screen_always_on_tip)) }
    )
}
