/*
 * Shows the classic notification switch from the notification part of the setting view model's
 * state, handing each toggle to SettingChangeHandler with the key 6.
 */
package remix.myplayer.ui.screen.setting.logic.notification

import remix.myplayer.ui.dialog.SettingChangeHandler
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.alist.mpv.R
import me.zhanghai.compose.preference.SwitchPreference
import remix.myplayer.viewmodel.getSettingViewModel

/** The "classic notification" row: the notification in the player's own layout. */
@Composable
fun ClassicNotifyLogic() {
    val settingViewModel = getSettingViewModel()
    val settingsState by settingViewModel.settingsState.collectAsStateWithLifecycle()
    // The value comes from the view model's shared state flow, so the switch also reflects
    // classicNotify as kept by NotifyBackgroundLogic, which passes that field through when it
    // rebuilds the notification settings.
    SwitchPreference(
        value = settingsState.notification.classicNotify,
        onValueChange = SettingChangeHandler(6, settingViewModel),
        title = { Text(stringResource(R.string.notify_style)) },
        summary = { Text(stringResource(R.string.notify_style_tip)) }
    )
}
