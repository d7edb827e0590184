/*
 * Lets the user choose, in a two-item dialog, whether the notification uses the system background
 * colour or black; the choice is stored as the boolean notifyUseSystemBackground. The boolean and
 * the dialog index map onto each other through itemRes. A tap on the option already in force
 * writes nothing, while any other tap saves the new flag to settingPrefs and rebuilds the
 * notification part of the setting view model's state.
 */
package remix.myplayer.ui.screen.setting.logic.notification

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
import remix.myplayer.viewmodel.settings.NotificationSettings

/** The order is the index contract: notifyUseSystemBackground true selects index 0, false index 1. */
val itemRes = listOf(R.string.use_system_color, R.string.use_black_color)

/** The "notification background" row: the classic notification on the system's colour or on black. */
@Composable
fun NotifyBackgroundLogic() {
    val settingViewModel = getSettingViewModel()
    val settingsState by settingViewModel.settingsState.collectAsStateWithLifecycle()
    val dialogState = rememberDialogState()
    // Index into itemRes: 0 = system color, 1 = black
    val selectedIndex = if (settingsState.notification.notifyUseSystemBackground) 0 else 1
    Preference(
        title = { Text(stringResource(R.string.notify_bg_color)) },
        summary = { Text(stringResource(R.string.notify_bg_color_info)) },
        onClick = { dialogState.show() }
    )
    NormalDialog(
        dialogState = dialogState,
        title = stringResource(R.string.notify_bg_color),
        items = itemRes.map { stringResource(it) },
        onItemClick = { index, _ ->
            if (index != selectedIndex) {
                // index == 0 turns the tap back into the stored boolean: tapping black (index 1)
                // while the flag is true stores false.
                settingViewModel.settingPrefs.notifyUseSystemBackground = index == 0
                // A new NotificationSettings is built with classicNotify passed through unchanged
                // and the new flag as the second argument.
                settingViewModel._settingsState.update { state ->
                    state.copy(notification = NotificationSettings(state.notification.classicNotify, index == 0))
                }
            }
        }
    )
}
