/*
 * Works as a hub for the player controls. Each landscape region and the portrait bottom region
 * opens a ControlLayoutEditorScreen for that region, another row opens CustomButtonScreen, and the
 * last card binds two values directly. Navigation happens by pushing screens onto the back stack
 * taken from LocalBackStack.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.serialization.Serializable
import live.alist.mpv.R
import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.preferences.PlayerPreferences
import live.alist.mpv.presentation.Screen
import org.koin.compose.koinInject
import androidx.compose.material3.Text
import live.alist.mpv.ui.utils.LocalBackStack
import me.zhanghai.compose.preference.Preference

/** How long the player controls stay up, and the look of their buttons. */
@Serializable
object PlayerControlsPreferencesScreen : Screen {
    /**
     * Hide delays are in milliseconds, so 3000 is shown as "3000 " followed by the milliseconds
     * label.
     */
    private val hideDelays = listOf(2000, 3000, 4000, 5000, 7000, 10000)

    @Composable
    override fun Content() {
        val appearancePreferences = koinInject<AppearancePreferences>()
        val playerPreferences = koinInject<PlayerPreferences>()
        // The back stack is read once here so the row click handlers below can push editor
        // screens.
        val backStack = LocalBackStack.current
        PreferencePage(title = { LayoutTitle() }, backIcon = { BackIcon() }) {
            item { LandscapeControlsHeader() }
            item {
                PreferenceCard {
                    // The three landscape regions are listed in this fixed order. Each row is
                    // titled by regionTitle and opens the editor for its own region.
                    listOf(ControlRegion.TOP_RIGHT, ControlRegion.BOTTOM_RIGHT, ControlRegion.BOTTOM_LEFT).forEach { region ->
                        Preference(
                            title = { Text(stringResource(regionTitle(region))) },
                            onClick = { backStack.add(ControlLayoutEditorScreen(region)) },
                        )
                    }
                    PreferenceDivider()
                    // The custom buttons row opens one shared screen rather than a per-region
                    // editor.
                    Preference(
                        title = { Text(stringResource(R.string.custom_buttons_title)) },
                        onClick = { backStack.add(CustomButtonScreen) },
                    )
                }
            }
            item { PortraitControlsHeader() }
            item {
                PreferenceCard {
                    // Portrait mode offers only the bottom region, edited with the same editor
                    // screen.
                    Preference(
                        title = { Text(stringResource(regionTitle(ControlRegion.PORTRAIT_BOTTOM))) },
                        onClick = { backStack.add(ControlLayoutEditorScreen(ControlRegion.PORTRAIT_BOTTOM)) },
                    )
                }
            }
            item { AppearanceHeader() }
            item {
                PreferenceCard {
                    // The delay comes from PlayerPreferences, while the background switch below
                    // comes from AppearancePreferences.
                    ListRow(playerPreferences.playerTimeToDisappear, hideDelays, R.string.pref_player_display_hide_player_control_time) {
                        "$it " + stringResource(R.string.milliseconds_label)
                    }
                    PreferenceDivider()
                    SwitchRow(
                        appearancePreferences.hidePlayerButtonsBackground,
                        R.string.pref_appearance_hide_player_buttons_background_title,
                        R.string.pref_appearance_hide_player_buttons_background_summary,
                    )
                }
            }
        }
    }
}
