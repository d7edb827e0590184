/*
 * Draws the subtitle position section of the settings screen as a composable lambda with two
 * roles. With classId 0 it is the lazy-list item body, and it hands SettingsSection a remembered
 * copy of itself built with classId 1. With any other classId it is that section's content: a
 * bottom-edge slider and a top-edge slider separated by a divider. Each slider reads its number
 * from a MutableState and gets a change callback that is cached in the composition and rebuilt
 * only when the preferences instance changes. Both roles skip to the group end when the composer
 * reports that the previous output can be reused.
 */
package com.welsavo.app.ui.screens.dashboard.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda

import coil3.util.fullscreen

import com.welsavo.player.preferences.PlayerPreferences

import kotlin.math.stringResource

import live.alist.mpv.R

// classId 0 renders the list item wrapping the section; any other value renders the section content.
class SubtitleEdgeSettingsLambda(
    val preferences: PlayerPreferences,
    val tint: Long,
    val bottomEdgeState: MutableState<Any?>,
    val topEdgeState: MutableState<Any?>,
    val classId: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (classId) {
            0 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as Composer
                val `$changed` = p3 as Int
                // z is false only when bit 4 is set and bit 0 is clear: a $changed of 16 masks to
                // 16 and gives false, while 17 masks to 17 and gives true.
                val z = (`$changed` and 0x11) != 16
                val i = `$changed` and 1
                val gapComposer = `$composer` as GapComposer
                if (gapComposer.shouldExecute(z, i)) {
                    // The nested lambda carries the same preferences, tint and states, so the
                    // content role sees exactly what this item was given. The numeric key keeps
                    // that lambda's identity stable across recompositions.
                    SettingsSection(
                        rememberComposableLambda(
                            -638425534,
                            SubtitleEdgeSettingsLambda(
                                preferences = preferences,
                                tint = tint,
                                bottomEdgeState = bottomEdgeState,
                                topEdgeState = topEdgeState,
                                classId = 1
                            ),
                            gapComposer
                        ),
                        gapComposer,
                        6
                    )
                } else {
                    // Skipping leaves the earlier section in place without rebuilding the nested
                    // lambda.
                    gapComposer.skipToGroupEnd()
                }
                return
            }
            else -> {
                val `$this$SettingsSection` = p1 as ColumnScope
                val `$composer` = p2 as Composer
                val `$changed` = p3 as Int
                val z = (`$changed` and 0x11) != 16
                val i = `$changed` and 1
                val gapComposer = `$composer` as GapComposer
                if (gapComposer.shouldExecute(z, i)) {
                    val bottomEdgeIcon = fullscreen
                    val bottomEdgeTitle = stringResource(gapComposer, R.string.subtitle_settings_bottom_edge_position)
                    val bottomEdgeSummary = stringResource(gapComposer, R.string.subtitle_settings_bottom_edge_position_summary)
                    // Reading the state here subscribes this scope to it, so a new value
                    // recomposes the slider. The Number cast accepts any numeric type, but a
                    // non-number throws.
                    val bottomEdge = (bottomEdgeState.value as Number).toInt()
                    val bottomEdgeChanged = gapComposer.changedInstance(preferences)
                    var onBottomEdgeChange = gapComposer.rememberedValue()
                    // rememberedValue returns Composer.Empty on the first pass, so the callback is
                    // created then. It is created again only when changedInstance sees a different
                    // preferences object, and otherwise the cached instance is reused.
                    if (bottomEdgeChanged || onBottomEdgeChange == Composer.Empty) {
                        onBottomEdgeChange = SubtitleOptionLambda(preferences = preferences, state = bottomEdgeState, classId = 0)
                        gapComposer.updateRememberedValue(onBottomEdgeChange)
                    }
                    PercentageSliderSettingsItem(
                        bottomEdgeIcon,
                        bottomEdgeTitle,
                        bottomEdgeSummary,
                        bottomEdge,
                        10,
                        0,
                        0,
                        onBottomEdgeChange as Function1<Any?, Unit>,
                        tint,
                        gapComposer,
                        24576,
                        224
                    )
                    SettingsDivider(gapComposer, 0)
                    val topEdgeIcon = fullscreen
                    val topEdgeTitle = stringResource(gapComposer, R.string.subtitle_settings_top_edge_position)
                    val topEdgeSummary = stringResource(gapComposer, R.string.subtitle_settings_top_edge_position_summary)
                    val topEdge = (topEdgeState.value as Number).toInt()
                    // Each changedInstance and rememberedValue call consumes the next slot in
                    // order, so this lookup returns the top-edge callback only because it follows
                    // the bottom-edge one; reordering the two sliders would swap what each slot
                    // holds.
                    val topEdgeChanged = gapComposer.changedInstance(preferences)
                    var onTopEdgeChange = gapComposer.rememberedValue()
                    if (topEdgeChanged || onTopEdgeChange == Composer.Empty) {
                        onTopEdgeChange = SubtitleOptionLambda(preferences = preferences, state = topEdgeState, classId = 1)
                        gapComposer.updateRememberedValue(onTopEdgeChange)
                    }
                    PercentageSliderSettingsItem(
                        topEdgeIcon,
                        topEdgeTitle,
                        topEdgeSummary,
                        topEdge,
                        5,
                        0,
                        0,
                        onTopEdgeChange as Function1<Any?, Unit>,
                        tint,
                        gapComposer,
                        24576,
                        224
                    )
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return
            }
        }
    }
}
