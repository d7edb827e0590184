package live.alist.mpv.ui.preferences

import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import live.alist.mpv.R
import live.alist.mpv.preferences.AdvancedPreferences
import live.alist.mpv.presentation.Screen
import org.koin.compose.koinInject
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import live.alist.mpv.ui.utils.LocalBackStack
import me.zhanghai.compose.preference.Preference

/** What the app does at start, and the statistics page drawn over the player. */
@Serializable
object AdvancedPreferencesScreen : Screen {
    private val statisticsPages = listOf(0, 1, 2, 3, 4, 5, 6)

    @Composable
    override fun Content() {
        val preferences = koinInject<AdvancedPreferences>()
        val backStack = LocalBackStack.current
        PreferencePage(title = { PageTitle(R.string.pref_advanced) }, backIcon = { BackIcon() }) {
            item {
                PreferenceCard {
                    SwitchRow(preferences.enableOpenListService, R.string.pref_advanced_enable_openlist_service)
                    PreferenceDivider()
                    SwitchRow(preferences.autoStartLastPlayed, R.string.pref_advanced_auto_start_last_played)
                    PreferenceDivider()
                    ListRow(preferences.enabledStatisticsPage, statisticsPages, R.string.pref_advanced_statistics_page) {
                        it.toString()
                    }
                }
            }
            item { PreferenceSectionHeader(stringResource(R.string.pref_advanced_mpv_header)) }
            item {
                PreferenceCard {
                    Preference(title = { Text(stringResource(R.string.pref_advanced_edit_mpv_conf)) }, onClick = { backStack.add(ConfigEditorScreen("mpv.conf")) })
                    PreferenceDivider()
                    Preference(title = { Text(stringResource(R.string.pref_advanced_edit_input_conf)) }, onClick = { backStack.add(ConfigEditorScreen("input.conf")) })
                    PreferenceDivider()
                    Preference(title = { Text(stringResource(R.string.lua_scripts_title)) }, onClick = { backStack.add(LuaScriptsScreen) })
                }
            }
        }
    }
}
