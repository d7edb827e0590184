/*
 * Renders a small padded badge label in the scheme's onSecondaryContainer color, with wording and
 * style picked by mode.
 */
package com.welsavo.app.ui.screens.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class EpisodeBadgeText(
    private val number: Int,
    private val scheme: ColorScheme,
    private val mode: Int
) {
    @Composable
    operator fun invoke() {
        // Only 0 selects the count form. Every other mode value, negative ones included, falls to
        // the number form. So number 12 reads "12 episodes" in mode 0 and "E12" in mode 1 or 7,
        // the latter larger at 12sp and bold.
        when (mode) {
            // Episode count badge
            0 -> Text(
                text = "$number episodes",
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                color = scheme.onSecondaryContainer,
                fontSize = 10.sp
            )
            // Episode number badge
            else -> Text(
                text = "E$number",
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                color = scheme.onSecondaryContainer,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
