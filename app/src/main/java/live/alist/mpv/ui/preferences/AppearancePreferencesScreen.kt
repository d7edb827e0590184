/*
 * Shows three list choices bound to AppearancePreferences: dark mode and app theme from their enum
 * entries, and the default main tab. Each option's label is a string resource looked up while
 * composing.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.serialization.Serializable
import live.alist.mpv.R
import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.presentation.Screen
import live.alist.mpv.ui.browser.MainTab
import live.alist.mpv.ui.theme.AppTheme
import live.alist.mpv.ui.theme.DarkMode
import org.koin.compose.koinInject

/** Dark mode and colour theme (read by MpvexTheme), and the tab MainScreen opens on. */
@Serializable
object AppearancePreferencesScreen : Screen {
    @Composable
    override fun Content() {
        val preferences = koinInject<AppearancePreferences>()
        PreferencePage(title = { PageTitle(R.string.pref_appearance_title) }, backIcon = { BackIcon() }) {
            item { PreferenceSectionHeader(stringResource(R.string.pref_appearance_theme_header)) }
            item {
                PreferenceCard {
                    // Every DarkMode entry is offered in declaration order, labelled by its
                    // titleRes.
                    ListRow(preferences.darkMode, DarkMode.entries, R.string.pref_appearance_darkmode_title) {
                        stringResource(it.titleRes)
                    }
                    PreferenceDivider()
                    ListRow(preferences.appTheme, AppTheme.entries, R.string.pref_appearance_app_theme_title) {
                        stringResource(it.titleRes)
                    }
                }
            }
            item { PreferenceSectionHeader(stringResource(R.string.main_screen_library)) }
            item {
                PreferenceCard {
                    // Offers every MainTab entry, each labelled through mainTabLabel.
                    ListRow(preferences.defaultTab, MainTab.entries, R.string.pref_appearance_default_tab_title) {
                        mainTabLabel(it)
                    }
                }
            }
        }
    }

    /**
     * Marked composable because stringResource needs composition; it returns the text of the tab's
     * labelRes.
     */
    @Composable
    fun mainTabLabel(tab: MainTab): String = stringResource(tab.labelRes)
}
