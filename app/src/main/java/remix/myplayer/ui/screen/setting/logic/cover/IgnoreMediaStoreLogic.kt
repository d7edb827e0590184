/*
 * Binds the ignore-media-store switch to the cover part of the setting view model's state, saving
 * each toggle to settingPrefs and copying it into that state.
 */
package remix.myplayer.ui.screen.setting.logic.cover

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.update
import live.alist.mpv.R
import me.zhanghai.compose.preference.SwitchPreference
import remix.myplayer.viewmodel.getSettingViewModel

/** The "ignore media store" row: covers are read from the audio files and their folders only. */
@Composable
fun IgnoreMediaStoreLogic() {
    val model = getSettingViewModel()
    val settingsState by model.settingsState.collectAsStateWithLifecycle()
    // Without the _settingsState update the preference would change but the switch, which reads
    // settingsState.cover.ignoreMediaStore, would not move; only the cover field is replaced, and
    // the rest of the state is copied.
    SwitchPreference(
        value = settingsState.cover.ignoreMediaStore,
        onValueChange = { enabled ->
            model.settingPrefs.ignoreMediaStore = enabled
            model._settingsState.update { state -> state.copy(cover = state.cover.copy(ignoreMediaStore = enabled)) }
        },
        title = { Text(stringResource(R.string.ignore_mediastore)) },
        summary = { Text(stringResource(R.string.ignore_mediastore_tip)) }
    )
}
