/*
 * Routes a two-argument composable call to one of sixteen content functions across player panels,
 * music screens and preferences. Each target takes the same modifier and two ints, held in f0, f1
 * and f2. classId is fixed at construction and picks the target, while the Composer and flags Int
 * from invoke pass through unchanged. The shared argument shape lets a single class serve all of
 * these call sites.
 */
package live.alist.mpv.ui.lua

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import live.alist.mpv.musicml.ui.components.BottomSheetComposeKt
import live.alist.mpv.musicml.ui.components.LoadingComponentKt
import live.alist.mpv.musicml.ui.screens.MainScreenKt
import live.alist.mpv.musicml.ui.xy.XyNoDataKt
import live.alist.mpv.ui.player.controls.PlayerControlsKt
import live.alist.mpv.ui.player.controls.components.panels.HdrScreenOutputPanelKt
import live.alist.mpv.ui.player.controls.components.panels.SubtitleSettingsColorsCardKt
import live.alist.mpv.ui.player.controls.components.panels.SubtitleSettingsMiscellaneousCardKt
import live.alist.mpv.ui.player.controls.components.panels.SubtitleSettingsTypographyCardKt
import live.alist.mpv.ui.player.controls.components.panels.VideoSettingsDebandCardKt
import live.alist.mpv.ui.player.controls.components.panels.VideoSettingsFilterPresetsCardKt
import live.alist.mpv.ui.player.controls.components.panels.VideoSettingsFiltersCardKt
import live.alist.mpv.ui.player.controls.components.panels.Vr360PanelKt
import live.alist.mpv.ui.preferences.CardPreferencesKt

class LuaScriptsUiKtExternalSyntheticLambda4 private constructor(
    val classId: Int,
    val f0: Modifier,
    val f1: Int,
    val f2: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The public constructor takes classId last and moves it to the front; the two ints are kept
     * as given and reach the target untouched.
     */
    constructor(modifier: Modifier, changed: Int, defaults: Int, classId: Int) : this(classId, modifier, changed, defaults)

    // classId selects which of the merged lambda bodies runs.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both casts happen before dispatch, so a wrong first argument or a non-Int second
        // argument fails for every classId before any content function runs.
        val composer = p1 as Composer
        val intValue = p2 as Int
        // Ids 0 to 14 each map to exactly one function; any other value, such as 15 or a negative
        // id, falls to CardPreferencesKt.
        val r = when (classId) {
            // LuaScriptsUiKt owns two of the targets, ids 0 and 5, reached through different
            // functions.
            0 -> LuaScriptsUiKt.`$r8$lambda$dGLSnDo5JlV71JQr97tQiwSdK2E`(f0, f1, f2, composer, intValue)
            1 -> BottomSheetComposeKt.`$r8$lambda$JCej4xFLtk9ST_9Cx1rkaq3nzk4`(f0, f1, f2, composer, intValue)
            2 -> LoadingComponentKt.`$r8$lambda$GCgg88kUga1YujvttPk_P46tlvA`(f0, f1, f2, composer, intValue)
            3 -> MainScreenKt.`$r8$lambda$lcl108j_teuG28nDF2klPAdiUjM`(f0, f1, f2, composer, intValue)
            4 -> XyNoDataKt.`$r8$lambda$5N9vyLq2F4sT6RUwrZchQR5F9Gc`(f0, f1, f2, composer, intValue)
            5 -> LuaScriptsUiKt.`$r8$lambda$oRslw0B_EqZ44wU_wHFmcq3QmNw`(f0, f1, f2, composer, intValue)
            6 -> PlayerControlsKt.`$r8$lambda$19Zyo2R5yNQEQolB3Bpa8jmxQWw`(f0, f1, f2, composer, intValue)
            7 -> HdrScreenOutputPanelKt.`$r8$lambda$8c0cgK0Gho06_rjNsr_C4sRQmBY`(f0, f1, f2, composer, intValue)
            8 -> SubtitleSettingsColorsCardKt.`$r8$lambda$vyAYE_jxADXqQvCLTSZERn8A7Ok`(f0, f1, f2, composer, intValue)
            9 -> SubtitleSettingsMiscellaneousCardKt.`$r8$lambda$ySIUiSk_y_ojaE7PKVSNJ0gIiI4`(f0, f1, f2, composer, intValue)
            10 -> SubtitleSettingsTypographyCardKt.`$r8$lambda$w_phfIwfVgSoAHhUBHIrwDnOTeA`(f0, f1, f2, composer, intValue)
            11 -> VideoSettingsDebandCardKt.`$r8$lambda$6M_f1vrzXHc2BV713Dnhf5OnMqA`(f0, f1, f2, composer, intValue)
            12 -> VideoSettingsFilterPresetsCardKt.`$r8$lambda$rQWNgTXUY3WYGw6HgTkbEV_iB_k`(f0, f1, f2, composer, intValue)
            13 -> VideoSettingsFiltersCardKt.`$r8$lambda$S1wO6mRQ5t9c9Z7gZ5ZOQoGhBOQ`(f0, f1, f2, composer, intValue)
            14 -> Vr360PanelKt.`$r8$lambda$QDdp4YgH3G6zMN_qLTCm_pZ7hng`(f0, f1, f2, composer, intValue)
            else -> CardPreferencesKt.`$r8$lambda$ShztzMXmbAYoRzVXLTyTiLMcQNk`(f0, f1, f2, composer, intValue)
        }
        return r
    }
}
