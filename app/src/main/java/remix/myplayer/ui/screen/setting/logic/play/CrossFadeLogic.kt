/*
 * Shows the fade switch, declared as PlayFadeLogic, from settingsState.play.crossFade and hands
 * toggles to SettingChangeHandler with the key 7.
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

/** The "fade in / out" row. */
@Composable
fun PlayFadeLogic() {
    val settingViewModel = getSettingViewModel()
    val settingsState by settingViewModel.settingsState.collectAsStateWithLifecycle()
    // The same view model instance is both read for the switch value and passed to the handler.
    SwitchPreference(
        value = settingsState.play.crossFade,
        onValueChange = SettingChangeHandler(7, settingViewModel),
        title = { Text(stringResource(R.string.play_cross_fade)) },
        summary = { Text(stringResource(R.string.play_cross_fade_tip)) }
    )
}
