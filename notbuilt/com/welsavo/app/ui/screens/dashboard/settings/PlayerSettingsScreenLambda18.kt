/*
 * Lays out a lazy list of player override settings with the same padding, 14 dp row spacing and 96
 * dp trailing space as the general list. Its rows come from PlayerSettingsScreenLambda20, which
 * receives the two accent Long values, seven nullable MutableState overrides and the
 * PlayerPreferences object unchanged.
 */
package com.welsavo.app.ui.screens.dashboard.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welsavo.player.preferences.PlayerPreferences

/**
 * The override holders are passed along as MutableState objects rather than as their values, so
 * the rows built downstream share the same state instances.
 */
class PlayerSettingsScreenLambda18(
    private val accentColorArgb: Long,
    private val accentContentColor: Long,
    private val overrideMaxChannels: MutableState<Int?>,
    private val overrideAllowRefFrames: MutableState<Boolean?>,
    private val overrideTargetLevel: MutableState<Int?>,
    private val overrideMaxLevel: MutableState<Int?>,
    private val overrideTargetRefFrames: MutableState<Int?>,
    private val overrideTargetFramerate: MutableState<Float?>,
    private val overrideAudioChannels: MutableState<Int?>,
    private val preferences: PlayerPreferences
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            contentPadding = PaddingValues(bottom = 96.dp)
        ) {
            // Lambda20's parameter order happens to match this class's own, so adding a setting
            // means changing both constructors in step. invoke(this) runs the row definitions
            // against this LazyListScope.
            PlayerSettingsScreenLambda20(
                accentColorArgb,
                accentContentColor,
                overrideMaxChannels,
                overrideAllowRefFrames,
                overrideTargetLevel,
                overrideMaxLevel,
                overrideTargetRefFrames,
                overrideTargetFramerate,
                overrideAudioChannels,
                preferences
            ).invoke(this)
        }
    }
}
