/*
 * Defines the rows of the override list in a fixed order: a static item, a group built by
 * PlayerSettingsScreenLambda33, another static item, then a group built by
 * PlayerSettingsScreenLambda34. The state is split between the groups: the first gets five
 * override holders and the accent colour, the second gets the framerate and audio-channel holders
 * and the content colour.
 */
package com.welsavo.app.ui.screens.dashboard.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.welsavo.player.preferences.PlayerPreferences

class PlayerSettingsScreenLambda20(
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
) : Function1<LazyListScope, Unit> {
    /**
     * Each item call appends one entry, so the call order below is the on-screen order.
     */
    override fun invoke(scope: LazyListScope) {
        // Static items use shared singleton content lambdas that capture no state.
        scope.item(content = `ComposableSingletons$PlayerSettingsScreenKt`.`lambda$1167615426`)
        scope.item {
            // Both groups also receive the preferences object and a final fixed 0.
            PlayerSettingsScreenLambda33(
                preferences,
                accentColorArgb,
                overrideMaxChannels,
                overrideAllowRefFrames,
                overrideTargetLevel,
                overrideMaxLevel,
                overrideTargetRefFrames,
                0
            ).invoke(this)
        }
        scope.item(content = `ComposableSingletons$PlayerSettingsScreenKt`.`lambda$1353043194`)
        scope.item {
            // Only the framerate and audio-channel overrides reach this group.
            PlayerSettingsScreenLambda34(
                preferences,
                accentContentColor,
                overrideTargetFramerate,
                overrideAudioChannels,
                0
            ).invoke(this)
        }
    }
}
