/*
 * Shows the ignore-audio-focus switch from settingsState.play.ignoreAudioFocus and routes toggles
 * to SettingChangeHandler with the key 9 and the setting view model.
 */
package remix.myplayer.ui.screen.setting.logic.play

import remix.myplayer.ui.dialog.SettingChangeHandler
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.alist.mpv.R
import me.zhanghai.compose.preference.SwitchPreference
import remix.myplayer.viewmodel.getSettingViewModel

/** The "ignore audio focus" row. */
@Composable
fun IgnoreAudioFocusLogic() {
    val settingViewModel = getSettingViewModel()
    val settingsState by settingViewModel.settingsState.collectAsStateWithLifecycle()
    // collectAsStateWithLifecycle stops following the state flow while the lifecycle is below
    // started, and the switch catches up when it resumes.
    SwitchPreference(
        value = settingsState.play.ignoreAudioFocus,
        onValueChange = SettingChangeHandler(9, settingViewModel),
        title = { Text(stringResource(R.string.audio_focus)) },
        summary = { Text(stringResource(R.string.audio_focus_tip)) }
    )
}
