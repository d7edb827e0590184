/*
 * Filters a fixed index of settings against the typed query on every recomposition and lists the
 * matches; tapping a match pushes the page that holds that setting. Only the query is kept as
 * state, and the results are worked out again from it each time. Titles are resolved through the
 * Context when filtering, so matching uses the same localised text that the rows display.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.serialization.Serializable
import live.alist.mpv.R
import live.alist.mpv.presentation.Screen
import live.alist.mpv.ui.utils.LocalBackStack
import live.alist.mpv.ui.utils.popSafely
import me.zhanghai.compose.preference.Preference
import me.zhanghai.compose.preference.ProvidePreferenceLocals
import live.alist.mpv.ui.preferences.`ComposableSingletons$SettingsSearchScreenKt` as S

/**
 * Finds a setting by the words of its title; a result opens the page that holds it.
 */
@Serializable
object SettingsSearchScreen : Screen {
    /** Each searchable setting: its title and its page's title, and the page. */
    private val index: List<Triple<Int, Int, Screen>> = listOf(
        Triple(R.string.pref_appearance_darkmode_title, R.string.pref_appearance_title, AppearancePreferencesScreen),
        Triple(R.string.pref_appearance_app_theme_title, R.string.pref_appearance_title, AppearancePreferencesScreen),
        Triple(R.string.pref_appearance_default_tab_title, R.string.pref_appearance_title, AppearancePreferencesScreen),
        Triple(R.string.pref_player_display_hide_player_control_time, R.string.pref_layout_title, PlayerControlsPreferencesScreen),
        Triple(R.string.pref_appearance_hide_player_buttons_background_title, R.string.pref_layout_title, PlayerControlsPreferencesScreen),
        Triple(R.string.pref_player_save_position_on_quit, R.string.pref_player, PlayerPreferencesScreen),
        Triple(R.string.pref_player_enable_next_prev_navigation_title, R.string.pref_player, PlayerPreferencesScreen),
        Triple(R.string.show_splash_ovals_on_double_tap_to_seek, R.string.pref_player, PlayerPreferencesScreen),
        Triple(R.string.show_time_on_double_tap_to_seek, R.string.pref_player, PlayerPreferencesScreen),
        Triple(R.string.pref_player_show_horizontal_seek_time, R.string.pref_player, PlayerPreferencesScreen),
        Triple(R.string.pref_player_use_precise_seeking, R.string.pref_player, PlayerPreferencesScreen),
        Triple(R.string.pref_player_gestures_pinch_to_zoom, R.string.pref_player, PlayerPreferencesScreen),
        Triple(R.string.pref_player_gestures_horizontal_swipe_to_seek, R.string.pref_player, PlayerPreferencesScreen),
        Triple(R.string.pref_player_gestures_hold_for_multiple_speed, R.string.pref_player, PlayerPreferencesScreen),
        Triple(R.string.swap_the_volume_and_brightness_slider, R.string.pref_player, PlayerPreferencesScreen),
        Triple(R.string.pref_player_display_show_status_bar, R.string.pref_player, PlayerPreferencesScreen),
        Triple(R.string.pref_animation_nav_style_title, R.string.pref_player, PlayerPreferencesScreen),
        Triple(R.string.pref_animation_speed_title, R.string.pref_player, PlayerPreferencesScreen),
        Triple(R.string.pref_player_double_tap_seek_duration, R.string.pref_gesture, GesturePreferencesScreen),
        Triple(R.string.pref_gesture_use_single_tap_for_center_title, R.string.pref_gesture, GesturePreferencesScreen),
        Triple(R.string.pref_decoder_try_hw_dec_title, R.string.pref_decoder, DecoderPreferencesScreen),
        Triple(R.string.pref_decoder_gpu_next_title, R.string.pref_decoder, DecoderPreferencesScreen),
        Triple(R.string.pref_decoder_debanding_title, R.string.pref_decoder, DecoderPreferencesScreen),
        Triple(R.string.pref_interpolation_title, R.string.pref_decoder, DecoderPreferencesScreen),
        Triple(R.string.pref_preferred_languages, R.string.pref_subtitles, SubtitlesPreferencesScreen),
        Triple(R.string.pref_subtitles_autoload_title, R.string.pref_subtitles, SubtitlesPreferencesScreen),
        Triple(R.string.pref_audio_pitch_correction_title, R.string.pref_audio, AudioPreferencesScreen),
        Triple(R.string.pref_audio_volume_boost_cap, R.string.pref_audio, AudioPreferencesScreen),
        Triple(R.string.pref_advanced_enable_openlist_service, R.string.pref_advanced, AdvancedPreferencesScreen),
        Triple(R.string.pref_advanced_auto_start_last_played, R.string.pref_advanced, AdvancedPreferencesScreen),
        Triple(R.string.pref_advanced_statistics_page, R.string.pref_advanced, AdvancedPreferencesScreen),
    )

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val backStack = LocalBackStack.current
        val context = LocalContext.current
        // rememberSaveable keeps the typed query when the activity is recreated, for example on
        // rotation.
        var query by rememberSaveable { mutableStateOf("") }
        // Splits the query into words. For "  dark   mode ", trim gives "dark   mode", and
        // splitting on runs of whitespace gives ["dark", "mode"]. A blank query trims to "", which
        // splits to [""], and the filter turns that into an empty list.
        val words = query.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        // With no words the list is empty rather than the whole index. Otherwise an entry is kept
        // only when every word is found in its localised title, ignoring case and word order. For
        // a title "Dark mode", both "mode DARK" and "ark mo" match, but "dark theme" does not.
        val results = if (words.isEmpty()) emptyList() else index.filter { (titleRes, _, _) ->
            val title = context.getString(titleRes)
            words.all { title.contains(it, ignoreCase = true) }
        }
        // The Scaffold's inner padding is passed to the LazyColumn, so the list starts below the
        // top bar.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = S.title,
                    navigationIcon = { IconButton(onClick = { backStack.popSafely() }, content = S.backIcon) },
                )
            },
        ) { padding ->
            ProvidePreferenceLocals {
                LazyColumn(Modifier.fillMaxSize().padding(padding)) {
                    // The text field is the list's first item, so it scrolls away together with
                    // the results.
                    item {
                        // Each keystroke writes query, which recomposes and filters again. The
                        // clear icon appears only when the query is not empty, and tapping it
                        // empties the query, which also empties the results.
                        OutlinedTextField(
                            value = query,
                            onValueChange = { query = it },
                            placeholder = S.hint,
                            leadingIcon = S.searchIcon,
                            trailingIcon = if (query.isEmpty()) null else {
                                { IconButton(onClick = { query = "" }, content = S.clearIcon) }
                            },
                            singleLine = true,
                            modifier = Modifier.fillMaxWidth().padding(16.dp),
                        )
                    }
                    // Each result shows the setting's title with its page's title as summary, and
                    // a click pushes that page's screen. Two settings on the same page give two
                    // rows that open the same screen.
                    items(results) { (titleRes, pageRes, screen) ->
                        Preference(
                            title = { Text(context.getString(titleRes)) },
                            summary = { Text(context.getString(pageRes), color = MaterialTheme.colorScheme.outline) },
                            onClick = { backStack.add(screen) },
                        )
                    }
                }
            }
        }
    }
}
