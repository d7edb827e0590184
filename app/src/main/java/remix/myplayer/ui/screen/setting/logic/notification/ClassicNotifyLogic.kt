package remix.myplayer.ui.screen.setting.logic.notification

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.update
import live.alist.mpv.R
import me.zhanghai.compose.preference.SwitchPreference
import remix.myplayer.viewmodel.getSettingViewModel
import remix.myplayer.viewmodel.settings.NotificationSettings

/** The "classic notification" row: the notification in the player's own layout. */
@Composable
fun ClassicNotifyLogic() {
    val settingViewModel = getSettingViewModel()
    val settingsState by settingViewModel.settingsState.collectAsStateWithLifecycle()
    SwitchPreference(
        value = settingsState.notification.classicNotify,
        onValueChange = {
            settingViewModel.settingPrefs.classicNotify = it
            settingViewModel._settingsState.update { state ->
                state.copy(notification = NotificationSettings(it, state.notification.notifyUseSystemBackground))
            }
        },
        title = { Text(stringResource(R.string.notify_style)) },
        summary = { Text(stringResource(R.string.notify_style_tip)) }
    )
}
