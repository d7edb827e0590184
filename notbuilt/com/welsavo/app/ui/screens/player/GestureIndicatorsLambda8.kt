/*
 * Calls BrightnessIndicator when classId is 0 and VolumeIndicator otherwise, the reverse of
 * GestureIndicatorsLambda2's mapping, and passes the captured value and modifier. The Int given to
 * invoke is ignored in favour of fixed flags.
 */
package com.welsavo.app.ui.screens.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

internal class GestureIndicatorsLambda8(private val value: Float, unusedFlag: Int, private val classId: Int, private val modifier: Modifier) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unused: Int) {
        when (classId) {
            0 -> BrightnessIndicator(value, modifier, composer, Updater.updateChangedFlags(0x31))
            else -> VolumeIndicator(value, modifier, composer, Updater.updateChangedFlags(0x31))
        }
    }
}
