/*
 * Draws a radial gradient into a DrawScope in a way chosen by kind. Kind 0 fills the scope's whole
 * area with a rectangle, while 1 and any other value call the imported helpers.
 */
package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.ui.graphics.RadialGradient
import androidx.compose.ui.graphics.drawscope.DrawScope
import live.alist.mpv.ui.components.drawGradientLayer
import live.alist.mpv.ui.components.drawGradientOverlay

internal class RadialGradientDrawer(private val gradient: RadialGradient, private val kind: Int) : (DrawScope) -> Any {
    override operator fun invoke(scope: DrawScope): Any = when (kind) {
        0 -> scope.drawRect(brush = gradient)
        1 -> drawGradientLayer(gradient, scope)
        else -> drawGradientOverlay(gradient, scope)
    }
}
