/*
 * Shows two GesturePreferences values on one card: the double-tap seek duration, picked from a
 * fixed list, and a switch for the centre single tap.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.serialization.Serializable
import live.alist.mpv.R
import live.alist.mpv.preferences.GesturePreferences
import live.alist.mpv.presentation.Screen
import org.koin.compose.koinInject

/** Double-tap seeking and the centre tap of the player. */
@Serializable
object GesturePreferencesScreen : Screen {
    /**
     * Seek durations in seconds. The stored value is the Int itself; only the label gets the unit.
     */
    private val seekDurations = listOf(3, 5, 10, 15, 20, 30)

    @Composable
    override fun Content() {
        val preferences = koinInject<GesturePreferences>()
        PreferencePage(title = { PageTitle(R.string.pref_gesture) }, backIcon = { BackIcon() }) {
            item { PreferenceSectionHeader(stringResource(R.string.pref_gesture_double_tap_title)) }
            item {
                PreferenceCard {
                    // The label lambda turns each value into text, so 10 is shown as "10s".
                    ListRow(preferences.doubleTapToSeekDuration, seekDurations, R.string.pref_player_double_tap_seek_duration) {
                        "${it}s"
                    }
                    PreferenceDivider()
                    SwitchRow(
                        preferences.useSingleTapForCenter,
                        R.string.pref_gesture_use_single_tap_for_center_title,
                        R.string.pref_gesture_use_single_tap_for_center_summary,
                    )
                }
            }
        }
    }
}
