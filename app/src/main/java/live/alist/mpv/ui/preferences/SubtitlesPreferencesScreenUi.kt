package live.alist.mpv.ui.preferences

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.serialization.Serializable
import live.alist.mpv.R
import live.alist.mpv.preferences.SubtitlesPreferences
import live.alist.mpv.preferences.preference.Preference
import live.alist.mpv.preferences.preference.collectAsState
import live.alist.mpv.presentation.Screen
import org.koin.compose.koinInject

/** Preferred subtitle languages, automatic loading and how subtitles are styled and scaled. */
@Serializable
object SubtitlesPreferencesScreen : Screen {
    @Composable
    override fun Content() {
        val preferences = koinInject<SubtitlesPreferences>()
        PreferencePage(title = { PageTitle(R.string.pref_subtitles) }, backIcon = { BackIcon() }) {
            item { PreferenceSectionHeader(stringResource(R.string.general)) }
            item {
                PreferenceCard {
                    LanguagesField(preferences.preferredLanguages, R.string.pref_preferred_languages)
                    PreferenceDivider()
                    SwitchRow(preferences.autoload, R.string.pref_subtitles_autoload_title, R.string.pref_subtitles_autoload_summary)
                    PreferenceDivider()
                    SwitchRow(preferences.overrideAss, R.string.pref_subtitles_override_ass, R.string.player_sheets_sub_override_ass_subtitle)
                    PreferenceDivider()
                    SwitchRow(preferences.scaleByWindow, R.string.pref_subtitles_scale_by_window, R.string.player_sheets_sub_scale_by_window_summary)
                }
            }
        }
    }
}

/** A text field of comma-separated language codes, saved as typed. */
@Composable
internal fun LanguagesField(preference: Preference<String>, labelRes: Int) {
    val value by preference.collectAsState()
    OutlinedTextField(
        value = value,
        onValueChange = preference::set,
        label = { Text(stringResource(labelRes)) },
        placeholder = { Text(stringResource(R.string.language_codes_placeholder)) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    )
}
