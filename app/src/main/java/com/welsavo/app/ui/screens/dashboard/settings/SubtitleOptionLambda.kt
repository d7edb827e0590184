package com.welsavo.app.ui.screens.dashboard.settings

import androidx.compose.runtime.MutableState

import com.welsavo.player.preferences.PlayerPreferences

// Updates the state and persists the chosen subtitle option; classId selects which preference is written.
class SubtitleOptionLambda(
    val preferences: PlayerPreferences,
    val state: MutableState<Any?>,
    val classId: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // classId picks the key: 0 bottom edge, 1 top edge, 2 text size, 3 text color, 4
        // background, 5 edge type, and any other value opacity.
        when (classId) {
            0 -> {
                // The slider callbacks expect an Int. Any other type throws ClassCastException
                // before state or storage changes.
                val percent = p1 as Int
                // State keeps the raw value while only the stored value is clamped. For example,
                // 70 stays 70 in state but is saved as 50.
                state.value = percent
                // apply() commits the edit asynchronously, so the call returns before the write
                // reaches disk.
                preferences.prefs.edit().putInt("subtitle_bottom_edge_percent", percent.coerceIn(0, 50)).apply()
                return
            }
            1 -> {
                val percent = p1 as Int
                state.value = percent
                preferences.prefs.edit().putInt("subtitle_top_edge_percent", percent.coerceIn(0, 50)).apply()
                return
            }
            2 -> {
                val p1 = p1 as String
                state.value = p1
                // State keeps the given string, but an option not in the list is saved as the
                // default.
                preferences.prefs.edit().putString("subtitle_text_size", p1.takeIf { option -> option in PlayerPreferences.SUBTITLE_TEXT_SIZE_OPTIONS } ?: "Normal").apply()
                return
            }
            3 -> {
                val p1 = p1 as String
                state.value = p1
                preferences.prefs.edit().putString("subtitle_text_color", p1.takeIf { option -> option in PlayerPreferences.SUBTITLE_TEXT_COLOR_OPTIONS } ?: "White").apply()
                return
            }
            4 -> {
                val p1 = p1 as String
                state.value = p1
                preferences.prefs.edit().putString("subtitle_background_color", p1.takeIf { option -> option in PlayerPreferences.SUBTITLE_BACKGROUND_OPTIONS } ?: "Transparent").apply()
                return
            }
            5 -> {
                val p1 = p1 as String
                state.value = p1
                preferences.prefs.edit().putString("subtitle_edge_type", p1.takeIf { option -> option in PlayerPreferences.SUBTITLE_EDGE_TYPE_OPTIONS } ?: "None").apply()
                return
            }
            else -> {
                val percent = p1 as Int
                state.value = percent
                preferences.prefs.edit().putInt("subtitle_text_opacity_percent", percent.coerceIn(0, 100)).apply()
                return
            }
        }
    }
}
