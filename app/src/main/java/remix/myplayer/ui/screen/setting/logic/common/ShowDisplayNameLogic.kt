/*
 * Binds the show-display-name switch to the setting view model's state and, on a toggle, writes
 * the choice to three places itself instead of going through SettingChangeHandler.
 */
package remix.myplayer.ui.screen.setting.logic.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.update
import live.alist.mpv.R
import me.zhanghai.compose.preference.SwitchPreference
import remix.myplayer.data.model.audio.Song
import remix.myplayer.viewmodel.getSettingViewModel

/** The "show display name" row: lists show each song's file name instead of its title. */
@Composable
fun ShowDisplayNameLogic() {
    val model = getSettingViewModel()
    val settingsState by model.settingsState.collectAsStateWithLifecycle()
    // The new value is saved to settingPrefs, copied into the static Song.showDisplayName flag,
    // then pushed into _settingsState; the last step is what moves the switch, since the switch's
    // value comes from that state.
    SwitchPreference(
        value = settingsState.common.showDisplayName,
        onValueChange = { enabled ->
            model.settingPrefs.showDisplayName = enabled
            Song.showDisplayName = enabled
            model._settingsState.update { state -> state.copy(common = state.common.copy(showDisplayName = enabled)) }
        },
        title = { Text(stringResource(R.string.show_displayname)) },
        summary = { Text(stringResource(R.string.show_displayname_tip)) }
    )
}
