package remix.myplayer.ui.screen.setting.logic.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.update
import live.alist.mpv.R
import me.zhanghai.compose.preference.SwitchPreference
import remix.myplayer.viewmodel.getSettingViewModel

/** The "play from the breakpoint" row. */
@Composable
fun BreakPointLogic() {
    val settingViewModel = getSettingViewModel()
    val settingsState by settingViewModel.settingsState.collectAsStateWithLifecycle()
    SwitchPreference(
        value = settingsState.play.playAtBreakPoint,
        onValueChange = {
            settingViewModel.settingPrefs.playAtBreakPoint = it
            settingViewModel._settingsState.update { state -> state.copy(play = state.play.copy(playAtBreakPoint = it)) }
        },
        title = { Text(stringResource(R.string.play_breakpoint)) },
        summary = { Text(stringResource(R.string.play_breakpoint_tip)) }
    )
}
