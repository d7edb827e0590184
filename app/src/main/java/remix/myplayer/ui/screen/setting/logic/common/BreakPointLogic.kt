/*
 * Shows a switch bound to settingsState.play.playAtBreakPoint, taken from the SettingViewModel's
 * state flow.
 */
package remix.myplayer.ui.screen.setting.logic.common

import remix.myplayer.ui.dialog.SettingChangeHandler
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.alist.mpv.R
import me.zhanghai.compose.preference.SwitchPreference
import remix.myplayer.viewmodel.getSettingViewModel

/** The "play from the breakpoint" row. */
@Composable
fun BreakPointLogic() {
    val settingViewModel = getSettingViewModel()
    val settingsState by settingViewModel.settingsState.collectAsStateWithLifecycle()
    // Changes go to a SettingChangeHandler built with 2 and the view model. The switch's value
    // comes only from settingsState, so it moves once that state reflects the change.
    SwitchPreference(
        value = settingsState.play.playAtBreakPoint,
        onValueChange = SettingChangeHandler(2, settingViewModel),
        title = { Text(stringResource(R.string.play_breakpoint)) },
        summary = { Text(stringResource(R.string.play_breakpoint_tip)) }
    )
}
