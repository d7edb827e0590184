/*
 * Groups layout constants for scrolling lists with a composable that supplies the Compose default
 * fling behavior.
 */
package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Scrolling utilities
 */
object ScrollOptimization {
    
    /**
     * Shared scroll layout constants
     */
    val optimizedContentPadding = PaddingValues(horizontal = 16.dp)
    /**
     * A plain Float rather than a Dp, so callers convert it themselves.
     */
    val listItemSpacing = 8f
    
    /**
     * Spline-decay fling behavior, remembered across recompositions
     */
    @Composable
    fun rememberUltraSmoothFlingBehavior(): FlingBehavior {
        // Delegates entirely to ScrollableDefaults.flingBehavior(), so flings behave exactly as
        // the Compose default.
        return ScrollableDefaults.flingBehavior()
    }
}
