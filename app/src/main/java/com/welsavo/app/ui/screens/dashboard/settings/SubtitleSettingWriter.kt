/*
 * Serves as the change callback for one subtitle setting. It casts the incoming value to Int or
 * String and stores that value unchanged in the shared Compose state. It then writes a bounded
 * copy to the preferences under the key chosen by setting. Numbers are clamped, and strings fall
 * back to a default when they are not in the matching PlayerPreferences option list, so the state
 * can hold a value that differs from the stored preference.
 */
package com.welsavo.app.ui.screens.dashboard.settings

import androidx.compose.runtime.MutableState

import com.welsavo.player.preferences.PlayerPreferences

// Updates the state and persists the chosen subtitle option; setting selects which preference is written.
class SubtitleSettingWriter(
    val preferences: PlayerPreferences,
    val state: MutableState<Any?>,
    val setting: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // setting picks the key: 0 bottom edge, 1 top edge, 2 text size, 3 text color, 4
        // background, 5 edge type, and any other value opacity.
        when (setting) {
            0 -> {
                // A value of the wrong type throws ClassCastException here, before either the
                // state or the preferences change.
                val percent = value as Int
                state.value = percent
                // Only the stored copy is clamped: 70 leaves the state at 70 but writes 50, and -5
                // writes 0.
                preferences.prefs.edit().putInt("subtitle_bottom_edge_percent", percent.coerceIn(0, 50)).apply()
                return
            }
            1 -> {
                val percent = value as Int
                state.value = percent
                preferences.prefs.edit().putInt("subtitle_top_edge_percent", percent.coerceIn(0, 50)).apply()
                return
            }
            2 -> {
                val option = value as String
                state.value = option
                // An option outside SUBTITLE_TEXT_SIZE_OPTIONS is saved as Normal while the state
                // keeps the rejected string.
                preferences.prefs.edit().putString("subtitle_text_size", option.takeIf { it in PlayerPreferences.SUBTITLE_TEXT_SIZE_OPTIONS } ?: "Normal").apply()
                return
            }
            3 -> {
                val option = value as String
                state.value = option
                preferences.prefs.edit().putString("subtitle_text_color", option.takeIf { it in PlayerPreferences.SUBTITLE_TEXT_COLOR_OPTIONS } ?: "White").apply()
                return
            }
            4 -> {
                val option = value as String
                state.value = option
                preferences.prefs.edit().putString("subtitle_background_color", option.takeIf { it in PlayerPreferences.SUBTITLE_BACKGROUND_OPTIONS } ?: "Transparent").apply()
                return
            }
            5 -> {
                val option = value as String
                state.value = option
                preferences.prefs.edit().putString("subtitle_edge_type", option.takeIf { it in PlayerPreferences.SUBTITLE_EDGE_TYPE_OPTIONS } ?: "None").apply()
                return
            }
            else -> {
                val percent = value as Int
                state.value = percent
                // Opacity allows the full 0 to 100 range, so 120 is stored as 100 while the state
                // shows 120.
                preferences.prefs.edit().putInt("subtitle_text_opacity_percent", percent.coerceIn(0, 100)).apply()
                return
            }
        }
    }
}
