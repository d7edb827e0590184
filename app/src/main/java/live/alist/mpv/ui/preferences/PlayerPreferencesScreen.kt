/*
 * Binds PlayerPreferences and GesturePreferences values to switch and choice rows, grouped into
 * titled sections. Every row reads its value and writes changes straight back to its preference,
 * so the screen keeps no state of its own. Choice rows offer either the fixed lists below or every
 * constant of an enum.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.serialization.Serializable
import live.alist.mpv.R
import live.alist.mpv.preferences.ControlsAnimStyle
import live.alist.mpv.preferences.GesturePreferences
import live.alist.mpv.preferences.PlayerPreferences
import live.alist.mpv.presentation.Screen
import live.alist.mpv.ui.player.NavigationAnimStyle
import live.alist.mpv.ui.player.VideoOpenAnimation
import org.koin.compose.koinInject

/** The player's behaviour: resume, seeking, gestures, controls, display and animations. */
@Serializable
object PlayerPreferencesScreen : Screen {
    /**
     * Float labels use Kotlin's toString, so 2f with the "x" suffix shows as "2.0x" and 1.5f as
     * "1.5x".
     */
    private val holdSpeeds = listOf(1.5f, 2f, 2.5f, 3f, 4f)
    /**
     * Sensitivities are shown as their plain toString, for example "0.02".
     */
    private val swipeSensitivities = listOf(0.02f, 0.05f, 0.1f, 0.2f)
    /**
     * Animation speed multipliers; 1f is shown as "1.0x".
     */
    private val animationSpeeds = listOf(0.5f, 0.75f, 1f, 1.5f, 2f)

    @Composable
    override fun Content() {
        // Both holders come from Koin, and some sections mix rows from the two.
        val player = koinInject<PlayerPreferences>()
        val gestures = koinInject<GesturePreferences>()
        PreferencePage(title = { PageTitle(R.string.pref_player) }, backIcon = { BackIcon() }) {
            item { PreferenceSectionHeader(stringResource(R.string.player_preferences_general_header)) }
            item {
                PreferenceCard {
                    SwitchRow(player.savePositionOnQuit, R.string.pref_player_save_position_on_quit)
                    PreferenceDivider()
                    SwitchRow(player.playlistMode, R.string.pref_player_enable_next_prev_navigation_title)
                }
            }
            item { PreferenceSectionHeader(stringResource(R.string.pref_player_seeking_title)) }
            item {
                PreferenceCard {
                    SwitchRow(player.showDoubleTapOvals, R.string.show_splash_ovals_on_double_tap_to_seek)
                    PreferenceDivider()
                    SwitchRow(player.showSeekTimeWhileSeeking, R.string.show_time_on_double_tap_to_seek)
                    PreferenceDivider()
                    SwitchRow(player.showHorizontalSeekTime, R.string.pref_player_show_horizontal_seek_time)
                    PreferenceDivider()
                    SwitchRow(player.usePreciseSeeking, R.string.pref_player_use_precise_seeking)
                }
            }
            item { PreferenceSectionHeader(stringResource(R.string.pref_player_gestures)) }
            // This gesture section mixes GesturePreferences rows with PlayerPreferences rows.
            item {
                PreferenceCard {
                    SwitchRow(gestures.pinchToZoomGesture, R.string.pref_player_gestures_pinch_to_zoom)
                    PreferenceDivider()
                    SwitchRow(player.showMultipleSpeedPlayerUpdate, R.string.pref_player_show_multiple_speed_player_update)
                    PreferenceDivider()
                    SwitchRow(gestures.horizontalSwipeToSeek, R.string.pref_player_gestures_horizontal_swipe_to_seek)
                    PreferenceDivider()
                    // The label is the float's own text.
                    ListRow(gestures.horizontalSwipeSensitivity, swipeSensitivities, R.string.pref_player_gestures_horizontal_swipe_sensitivity) {
                        it.toString()
                    }
                    PreferenceDivider()
                    // If the stored speed is not in holdSpeeds, for example 1.75f, ListRow's
                    // fallback shows "1.75" without the suffix.
                    ListRow(player.holdForMultipleSpeed, holdSpeeds, R.string.pref_player_gestures_hold_for_multiple_speed) {
                        "${it}x"
                    }
                }
            }
            item { PreferenceSectionHeader(stringResource(R.string.pref_player_controls)) }
            item {
                PreferenceCard {
                    SwitchRow(gestures.allowGesturesInPanels, R.string.pref_player_controls_allow_gestures_in_panels)
                    PreferenceDivider()
                    SwitchRow(player.swapVolumeAndBrightness, R.string.swap_the_volume_and_brightness_slider)
                }
            }
            item { PreferenceSectionHeader(stringResource(R.string.pref_player_display)) }
            item {
                PreferenceCard {
                    SwitchRow(player.showSystemStatusBar, R.string.pref_player_display_show_status_bar)
                    PreferenceDivider()
                    SwitchRow(player.showSystemNavigationBar, R.string.pref_player_display_show_navigation_bar_with_controls)
                    PreferenceDivider()
                    // This row is the only one on the page that passes a summary.
                    SwitchRow(player.safeAreaWindow, R.string.pref_player_safe_area_window_title, R.string.pref_player_safe_area_window_summary)
                    PreferenceDivider()
                    SwitchRow(player.reduceMotion, R.string.pref_player_display_reduce_player_animation)
                }
            }
            item { PreferenceSectionHeader(stringResource(R.string.pref_animation_header)) }
            item {
                PreferenceCard {
                    // entries lists every constant in declaration order. Two rows label constants
                    // by name, and VideoOpenAnimation uses its displayName.
                    ListRow(player.controlsAnimStyle, ControlsAnimStyle.entries, R.string.pref_animation_controls_style_title) { it.name }
                    PreferenceDivider()
                    ListRow(player.videoOpenAnimation, VideoOpenAnimation.entries, R.string.pref_animation_video_open_title) { it.displayName }
                    PreferenceDivider()
                    ListRow(player.appNavStyle, NavigationAnimStyle.entries, R.string.pref_animation_nav_style_title) { it.name }
                    PreferenceDivider()
                    // Labelled like the hold speeds, so 0.75f shows as "0.75x".
                    ListRow(player.animationSpeed, animationSpeeds, R.string.pref_animation_speed_title) { "${it}x" }
                }
            }
        }
    }
}
