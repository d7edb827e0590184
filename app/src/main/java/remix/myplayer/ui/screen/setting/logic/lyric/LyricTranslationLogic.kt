package remix.myplayer.ui.screen.setting.logic.lyric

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
import remix.myplayer.lyric.LyricManager

/** The "translation" row: a lyric line of the same time as another is shown as its translation. */
@Composable
fun LyricTranslationLogic() {
    val manager = koinInject<LyricManager>()
    var enabled by remember { mutableStateOf(manager.lyricPrefs.translationEnabled) }
    SwitchPreference(
        value = enabled,
        onValueChange = {
            enabled = it
            manager.lyricPrefs.translationEnabled = it
            manager.updateLyric()
        },
        title = { Text(stringResource(R.string.lyric_translation)) },
        summary = { Text(stringResource(R.string.lyric_translation_tip)) }
    )
}
