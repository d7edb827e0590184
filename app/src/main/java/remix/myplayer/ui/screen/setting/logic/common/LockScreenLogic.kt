/*
 * Shows a switch bound to the lockScreen flag of the SettingPrefs that Koin injects; each toggle
 * updates the switch's local state and writes the preference.
 */
package remix.myplayer.ui.screen.setting.logic.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R
import me.zhanghai.compose.preference.SwitchPreference
import org.koin.compose.koinInject
import remix.myplayer.data.prefs.SettingPrefs

/** The "lock screen" row: whether the player shows over the lock screen. */
@Composable
fun LockScreenLogic() {
    val settingPrefs = koinInject<SettingPrefs>()
    // Read from the preferences once, when the row first enters composition; a change made to
    // lockScreen elsewhere is not seen by this switch until it is composed anew.
    var enabled by remember { mutableStateOf(settingPrefs.lockScreen) }
    SwitchPreference(
        value = enabled,
        onValueChange = {
            enabled = it
            settingPrefs.lockScreen = it
        },
        title = { Text(stringResource(R.string.lockscreen_show)) },
        summary = { Text(stringResource(R.string.lockscreen_show_tip)) }
    )
}
