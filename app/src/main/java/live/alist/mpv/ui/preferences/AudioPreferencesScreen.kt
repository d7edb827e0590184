/*
 * Shows the audio preferences in one card: the preferred-language field, a pitch-correction switch
 * and a pick of the volume boost cap.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import live.alist.mpv.R
import live.alist.mpv.preferences.AudioPreferences
import live.alist.mpv.presentation.Screen
import org.koin.compose.koinInject

/** Preferred audio languages, pitch correction and the volume boost cap. */
@Serializable
object AudioPreferencesScreen : Screen {
    /**
     * The cap choices, shown with a plus sign, so 0 reads "+0" and 200 reads "+200".
     */
    private val boostCaps = listOf(0, 10, 30, 50, 100, 200)

    @Composable
    override fun Content() {
        val preferences = koinInject<AudioPreferences>()
        PreferencePage(title = { PageTitle(R.string.pref_audio) }, backIcon = { BackIcon() }) {
            item {
                PreferenceCard {
                    LanguagesField(preferences.preferredLanguages, R.string.pref_preferred_languages)
                    PreferenceDivider()
                    SwitchRow(preferences.audioPitchCorrection, R.string.pref_audio_pitch_correction_title, R.string.pref_audio_pitch_correction_summary)
                    PreferenceDivider()
                    ListRow(preferences.volumeBoostCap, boostCaps, R.string.pref_audio_volume_boost_cap) { "+$it" }
                }
            }
        }
    }
}
