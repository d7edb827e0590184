package remix.myplayer.ui.screen.setting.logic.lyric

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.update
import live.alist.mpv.R
import me.zhanghai.compose.preference.SwitchPreference
import remix.myplayer.util.MusicUtil
import remix.myplayer.util.Util
import remix.myplayer.viewmodel.getSettingViewModel

/** The "status bar lyric" row: the playing line shows in the status bar through the notification. */
@Composable
fun StatusBarLyricLogic() {
    val settingViewModel = getSettingViewModel()
    val settingsState by settingViewModel.settingsState.collectAsStateWithLifecycle()
    SwitchPreference(
        value = settingsState.lyric.statusBarLyricEnabled,
        onValueChange = { enabled ->
            // The preference is written before updateStatusBarLyric runs.
            settingViewModel.lyricManager.lyricPrefs.statusBarLyricEnabled = enabled
            settingViewModel.lyricManager.updateStatusBarLyric()
            settingViewModel._settingsState.update { state -> state.copy(lyric = state.lyric.copy(statusBarLyricEnabled = enabled)) }
            Util.sendLocalBroadcast(MusicUtil.makeCmdIntent(14, false))
        },
        title = { Text(stringResource(R.string.statusbar_lrc)) }
    )
}
