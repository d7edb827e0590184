/*
 * Shows the lyric translation switch from the lyric part of the setting view model's state;
 * toggles go to SettingChangeHandler with the key 5.
 */
package remix.myplayer.ui.screen.setting.logic.lyric

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R
import me.zhanghai.compose.preference.SwitchPreference
import remix.myplayer.ui.dialog.SettingChangeHandler
import remix.myplayer.viewmodel.getSettingViewModel

/** The "translation" row: a lyric line of the same time as another is shown as its translation. */
@Composable
fun LyricTranslationLogic() {
    val settingViewModel = getSettingViewModel()
    val settingsState by settingViewModel.settingsState.collectAsStateWithLifecycle()
    // The switch position follows settingsState.lyric.translationEnabled, so it moves only when
    // the view model's state flow emits the new value.
    SwitchPreference(
        value = settingsState.lyric.translationEnabled,
        onValueChange = SettingChangeHandler(5, settingViewModel),
        title = { Text(stringResource(R.string.lyric_translation)) },
        summary = { Text(stringResource(R.string.lyric_translation_tip)) }
    )
}
