/*
 * Draws the marker at the end of a track row. A selected row gets an 18 dp rounded square, tinted
 * with the accent colour at 24% alpha, with a solid 7 dp accent square centred inside it.
 */
package com.welsavo.app.ui.screens.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun SelectionIndicator(isSelected: Boolean, accentColor: Color) {
    if (isSelected) {
        Box(
            modifier = Modifier
                .size(18.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(accentColor.copy(alpha = 0.24f)),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .size(7.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(accentColor)
            )
        }
    } else {
        // The empty 18 dp box keeps unselected rows as wide as selected ones, so the text beside
        // it doesn't shift when the selection changes.
        Box(modifier = Modifier.size(18.dp))
    }
}
