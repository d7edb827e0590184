/*
 * Draws the subtitle appearance section of the settings screen, using the same two-role pattern as
 * the edge section. With classId 0 it is the lazy-list item and passes SettingsSection a
 * remembered copy of this lambda with classId 1. With any other classId it renders the section
 * body. That body shows four dropdowns, for text size, text color, background and edge type, each
 * fed its current String from a MutableState and the matching PlayerPreferences option list. An
 * opacity slider fed from a numeric state follows, and dividers separate the controls. Each
 * control's change callback is a SubtitleOptionLambda cached in its own composition slot, with a
 * distinct classId.
 */
package com.welsavo.app.ui.screens.dashboard.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.room.Room

import coil3.decode.DecodeUtils

import com.welsavo.player.preferences.PlayerPreferences

import io.ktor.http.sortByAlpha

import kotlin.math.stringResource

import live.alist.mpv.R

// classId 0 renders the list item wrapping the section; any other value renders the section content.
class SubtitleSettingsLambda(
    val preferences: PlayerPreferences,
    val tint: Long,
    val textSizeState: MutableState<Any?>,
    val textColorState: MutableState<Any?>,
    val backgroundState: MutableState<Any?>,
    val edgeTypeState: MutableState<Any?>,
    val opacityState: MutableState<Any?>,
    val classId: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (classId) {
            0 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as Composer
                val `$changed` = p3 as Int
                // For example, a $changed of 6 masks to 0, so z is true; only a masked result of
                // exactly 16 makes it false.
                val z = (`$changed` and 0x11) != 16
                val i = `$changed` and 1
                val gapComposer = `$composer` as GapComposer
                // shouldExecute takes z and the force bit (i). It returns false only when the
                // composer can reuse the previous output.
                if (gapComposer.shouldExecute(z, i)) {
                    // The classId 1 copy shares all five MutableState objects, so a choice made
                    // through any of its callbacks updates the same state this item holds.
                    SettingsSection(
                        rememberComposableLambda(
                            -1934880448,
                            SubtitleSettingsLambda(
                                preferences = preferences,
                                tint = tint,
                                textSizeState = textSizeState,
                                textColorState = textColorState,
                                backgroundState = backgroundState,
                                edgeTypeState = edgeTypeState,
                                opacityState = opacityState,
                                classId = 1
                            ),
                            gapComposer
                        ),
                        gapComposer,
                        6
                    )
                } else {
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
                    val textSizeIcon = DecodeUtils.tune
                    val textSizeTitle = stringResource(gapComposer, R.string.subtitle_settings_text_size)
                    // Dropdown states are cast straight to String, so a null or non-String value
                    // makes the cast throw during composition.
                    val textSize = textSizeState.value as String
                    val textSizeChanged = gapComposer.changedInstance(preferences)
                    var onTextSizeChange = gapComposer.rememberedValue()
                    // On the first pass the slot holds Composer.Empty, so the callback is built
                    // once. After that it is reused until changedInstance reports a different
                    // preferences object.
                    if (textSizeChanged || onTextSizeChange == Composer.Empty) {
                        // classId selects which setting the callback handles; from top to bottom
                        // the values run 2 to 6, separate from the 0 and 1 used by the edge
                        // section.
                        onTextSizeChange = SubtitleOptionLambda(preferences = preferences, state = textSizeState, classId = 2)
                        gapComposer.updateRememberedValue(onTextSizeChange)
                    }
                    // SUBTITLE_TEXT_SIZE_OPTIONS is also the list that SubtitleSettingWriter
                    // checks before saving a text size, with Normal as its fallback.
                    DropdownSettingsItem(
                        textSizeIcon,
                        textSizeTitle,
                        textSize,
                        PlayerPreferences.SUBTITLE_TEXT_SIZE_OPTIONS,
                        null,
                        onTextSizeChange as Function1<Any?, Unit>,
                        false,
                        tint,
                        gapComposer,
                        0,
                        80
                    )
                    SettingsDivider(gapComposer, 0)
                    val textColorIcon = sortByAlpha
                    val textColorTitle = stringResource(gapComposer, R.string.subtitle_settings_text_color)
                    val textColor = textColorState.value as String
                    val textColorChanged = gapComposer.changedInstance(preferences)
                    var onTextColorChange = gapComposer.rememberedValue()
                    if (textColorChanged || onTextColorChange == Composer.Empty) {
                        onTextColorChange = SubtitleOptionLambda(preferences = preferences, state = textColorState, classId = 3)
                        gapComposer.updateRememberedValue(onTextColorChange)
                    }
                    DropdownSettingsItem(
                        textColorIcon,
                        textColorTitle,
                        textColor,
                        PlayerPreferences.SUBTITLE_TEXT_COLOR_OPTIONS,
                        null,
                        onTextColorChange as Function1<Any?, Unit>,
                        false,
                        tint,
                        gapComposer,
                        0,
                        80
                    )
                    SettingsDivider(gapComposer, 0)
                    val backgroundIcon = Room.brush
                    val backgroundTitle = stringResource(gapComposer, R.string.subtitle_settings_background_color)
                    val background = backgroundState.value as String
                    // Each changedInstance and rememberedValue call reads the next slot in turn,
                    // so adding, removing or reordering a control shifts every lookup after it.
                    val backgroundChanged = gapComposer.changedInstance(preferences)
                    var onBackgroundChange = gapComposer.rememberedValue()
                    if (backgroundChanged || onBackgroundChange == Composer.Empty) {
                        onBackgroundChange = SubtitleOptionLambda(preferences = preferences, state = backgroundState, classId = 4)
                        gapComposer.updateRememberedValue(onBackgroundChange)
                    }
                    DropdownSettingsItem(
                        backgroundIcon,
                        backgroundTitle,
                        background,
                        PlayerPreferences.SUBTITLE_BACKGROUND_OPTIONS,
                        null,
                        onBackgroundChange as Function1<Any?, Unit>,
                        false,
                        tint,
                        gapComposer,
                        0,
                        80
                    )
                    SettingsDivider(gapComposer, 0)
                    val edgeTypeIcon = DecodeUtils.tune
                    val edgeTypeTitle = stringResource(gapComposer, R.string.subtitle_settings_edge_type)
                    val edgeType = edgeTypeState.value as String
                    val edgeTypeChanged = gapComposer.changedInstance(preferences)
                    var onEdgeTypeChange = gapComposer.rememberedValue()
                    if (edgeTypeChanged || onEdgeTypeChange == Composer.Empty) {
                        onEdgeTypeChange = SubtitleOptionLambda(preferences = preferences, state = edgeTypeState, classId = 5)
                        gapComposer.updateRememberedValue(onEdgeTypeChange)
                    }
                    DropdownSettingsItem(
                        edgeTypeIcon,
                        edgeTypeTitle,
                        edgeType,
                        PlayerPreferences.SUBTITLE_EDGE_TYPE_OPTIONS,
                        null,
                        onEdgeTypeChange as Function1<Any?, Unit>,
                        false,
                        tint,
                        gapComposer,
                        0,
                        80
                    )
                    SettingsDivider(gapComposer, 0)
                    val opacityIcon = sortByAlpha
                    val opacityTitle = stringResource(gapComposer, R.string.subtitle_settings_text_opacity)
                    val opacitySummary = stringResource(gapComposer, R.string.subtitle_settings_text_opacity_summary)
                    // Unlike the dropdown values, opacity is read as Number and converted to Int,
                    // so any numeric type stored in the state is accepted.
                    val opacity = (opacityState.value as Number).toInt()
                    val opacityChanged = gapComposer.changedInstance(preferences)
                    var onOpacityChange = gapComposer.rememberedValue()
                    if (opacityChanged || onOpacityChange == Composer.Empty) {
                        onOpacityChange = SubtitleOptionLambda(preferences = preferences, state = opacityState, classId = 6)
                        gapComposer.updateRememberedValue(onOpacityChange)
                    }
                    // The two arguments after the value are 100 and 100 here, where the edge
                    // sliders pass 10 or 5 and then 0. SubtitleSettingWriter clamps stored opacity
                    // to 0 through 100.
                    PercentageSliderSettingsItem(
                        opacityIcon,
                        opacityTitle,
                        opacitySummary,
                        opacity,
                        100,
                        100,
                        0,
                        onOpacityChange as Function1<Any?, Unit>,
                        tint,
                        gapComposer,
                        1794048,
                        128
                    )
                } else {
                    // A skipped pass leaves all five remembered callbacks in their slots, so they
                    // survive until the next pass that runs.
                    gapComposer.skipToGroupEnd()
                }
                return
            }
        }
    }
}
