/*
 * Function object of type (Composer, Int) -> Unit that calls GestureIndicatorCard with the icon,
 * text, value and modifier it captured. It ignores its Int argument and passes the captured
 * changed value, ORed with 1, through Updater.updateChangedFlags.
 */
package com.welsavo.app.ui.screens.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

internal class GestureIndicatorCardLambda(private val icon: ImageVector, private val text: String, private val value: Float, private val modifier: Modifier, private val changed: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unchanged: Int) {
        GestureIndicatorCard(icon, text, value, modifier, composer, Updater.updateChangedFlags(changed or 1))
    }
}
