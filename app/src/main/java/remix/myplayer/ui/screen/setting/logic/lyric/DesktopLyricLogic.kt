/*
 * Shows the desktop lyric switch, backed by the LyricManager from Koin, and passes each toggle,
 * together with the current activity, to setDesktopLyricEnabled.
 */
package remix.myplayer.ui.screen.setting.logic.lyric

import androidx.activity.compose.LocalActivity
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

/** The "desktop lyric" row: the floating lyric shown over other apps while the music plays. */
@Composable
fun DesktopLyricLogic() {
    val manager = koinInject<LyricManager>()
    val activity = LocalActivity.current
    // Seeded once from desktopLyricPrefs.enabled when the row enters composition.
    var enabled by remember { mutableStateOf(manager.desktopLyricPrefs.enabled) }
    // After the call the switch is reset from desktopLyricPrefs.enabled rather than from the
    // requested value, so if the manager does not store the change, the switch stays where it was.
    SwitchPreference(
        value = enabled,
        onValueChange = {
            manager.setDesktopLyricEnabled(activity, it)
            enabled = manager.desktopLyricPrefs.enabled
        },
        title = { Text(stringResource(R.string.opened_desktop_lrc)) },
        summary = { Text(stringResource(R.string.desktop_lyric_tip)) }
    )
}
