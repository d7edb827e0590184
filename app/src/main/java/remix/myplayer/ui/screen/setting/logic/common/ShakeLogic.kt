/*
 * Shows the shake switch from the setting view model's state and hands each toggle to
 * SettingChangeHandler with the key 3 and the view model.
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

/** The "shake" row: while it is on, shaking the phone plays the next song. */
@Composable
fun ShakeLogic() {
    val model = getSettingViewModel()
    val settingsState by model.settingsState.collectAsStateWithLifecycle()
    // The switch draws settingsState.common.shake, so it changes position only when that state
    // flow emits a new value.
    SwitchPreference(
        value = settingsState.common.shake,
        onValueChange = SettingChangeHandler(3, model),
        title = { Text(stringResource(R.string.shake)) },
        summary = { Text(stringResource(R.string.shake_tip)) }
    )
}
