/*
 * Draws a slider thumb as a 10 by 18 dp bar with 4 dp rounded corners, filled with the accent
 * colour given at construction, and is called like a composable function that takes a SliderState.
 */
package com.welsavo.app.ui.screens.dashboard.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Custom thumb for sliders
class BarSliderThumb(
    private val accentColor: Color
) {
    /**
     * Invoking the object emits the bar; its size, shape and colour stay the same whatever slider
     * state is passed in.
     */
    @Composable
    operator fun invoke(state: SliderState) {
        Box(
            modifier = Modifier
                .width(10.dp)
                .height(18.dp)
                .background(
                    color = accentColor,
                    shape = RoundedCornerShape(4.dp)
                )
        )
    }
}
