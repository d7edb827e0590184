/*
 * Saves a seek interval picked as text in settings, then refreshes the view model's UI state from
 * the stored preference; the direction given at construction picks which interval is written.
 */
package com.welsavo.app.ui.screens.dashboard.settings

import com.welsavo.player.preferences.PlayerPreferences

/**
 * direction 0 writes the backward seek interval; every other value writes the forward one.
 */
internal class SeekIntervalSettingSetter(
    private val model: PlayerSettingsViewModel,
    private val direction: Int
) : (String) -> Unit {

    override fun invoke(selected: String) {
        when (direction) {
            0 -> {
                // Non-numeric text makes toInt throw before anything is written.
                val parseInt = selected.toInt()
                val playerPreferences: PlayerPreferences = model.playerPreferences
                // Clamped to 5..30: "3" stores 5, "45" stores 30, "10" stores 10.
                playerPreferences.prefs.edit()
                    .putInt("seek_backward_interval_seconds", parseInt.coerceIn(5, 30)).apply()
                val impl = model._uiState
                // Reads the value back through the getter after the write, so the state shows what
                // the preferences report rather than the raw selection.
                impl.value = impl.value.copy(
                    seekBackwardIntervalSeconds = playerPreferences.getSeekBackwardIntervalSeconds()
                )
            }
            else -> {
                val parseInt = selected.toInt()
                val playerPreferences: PlayerPreferences = model.playerPreferences
                playerPreferences.prefs.edit()
                    .putInt("seek_forward_interval_seconds", parseInt.coerceIn(5, 30)).apply()
                val impl = model._uiState
                impl.value = impl.value.copy(
                    seekForwardIntervalSeconds = playerPreferences.getSeekForwardIntervalSeconds()
                )
            }
        }
    }
}
