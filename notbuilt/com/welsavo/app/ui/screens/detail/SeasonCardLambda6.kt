/*
 * Draws a rounded, nearly opaque surfaceVariant card and fills it with the two-button column from
 * SeasonCardLambda7, handing both click callbacks through unchanged. The mode chooses the card's
 * size and which SeasonCardLambda7 layout goes inside it.
 */
package com.welsavo.app.ui.screens.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

class SeasonCardLambda6(
    private val scheme: ColorScheme,
    private val onPrimaryClick: () -> Unit,
    private val onOutlinedClick: () -> Unit,
    private val mode: Int
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Mode 0 pins the card to 210dp tall across the full width. Any other mode lets it fill
        // all the space its parent gives, and the matching layout value 1 is passed on.
        when (mode) {
            0 -> Surface(
                modifier = Modifier.fillMaxWidth().height(210.dp).clip(RoundedCornerShape(12.dp)),
                color = scheme.surfaceVariant.copy(alpha = 0.95f)
            ) {
                SeasonCardLambda7(scheme, onPrimaryClick, onOutlinedClick, 0)()
            }
            else -> Surface(
                modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(12.dp)),
                color = scheme.surfaceVariant.copy(alpha = 0.95f)
            ) {
                SeasonCardLambda7(scheme, onPrimaryClick, onOutlinedClick, 1)()
            }
        }
    }
}
