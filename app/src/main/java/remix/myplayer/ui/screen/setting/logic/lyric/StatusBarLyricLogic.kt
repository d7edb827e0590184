/*
 * Shows the status bar lyric switch from settingsState.lyric.statusBarLyricEnabled and routes each
 * toggle to SettingChangeHandler with the key 4 and the setting view model.
 */
package remix.myplayer.ui.screen.setting.logic.lyric

import remix.myplayer.ui.dialog.SettingChangeHandler
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.alist.mpv.R
import me.zhanghai.compose.preference.SwitchPreference
import remix.myplayer.viewmodel.getSettingViewModel

/** The "status bar lyric" row: the playing line shows in the status bar through the notification. */
@Composable
fun StatusBarLyricLogic() {
    val settingViewModel = getSettingViewModel()
    val settingsState by settingViewModel.settingsState.collectAsStateWithLifecycle()
    // Unlike its neighbours, this row passes no summary, so only the title is shown.
    SwitchPreference(
        value = settingsState.lyric.statusBarLyricEnabled,
        onValueChange = SettingChangeHandler(4, settingViewModel),
        title = { Text(stringResource(R.string.statusbar_lrc)) }
    )
}
