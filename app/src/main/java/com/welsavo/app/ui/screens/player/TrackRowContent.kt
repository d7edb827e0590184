/*
 * Lays out one tappable entry of a track list: a 28 dp index chip, a weighted text column holding
 * the title, an optional caption and the subtitle, and then the SelectionIndicator. The isSelected
 * flag drives each visual difference. The chip swaps its number for a check mark, the title gets
 * heavier and larger, and the caption and subtitle take the accent colour. The whole row is the
 * click target, so onClick fires from anywhere in it.
 */
package com.welsavo.app.ui.screens.player

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// ── Track Row (unified) ──────────────────────────────────────────────────────

@Composable
internal fun TrackRow(
    indexLabel: String,
    title: String,
    subtitle: String,
    caption: String,
    isSelected: Boolean,
    accentColor: Color,
    onClick: () -> Unit
) {
    val cs = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(8.dp)

    // clickable comes before padding, so the padded area is part of the touch target and ripple.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 7.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Index / checkmark chip
        Box(
            modifier = Modifier
                .size(28.dp)
                .clip(shape)
                .background(
                    if (isSelected) accentColor.copy(alpha = 0.3f)
                    else cs.surface.copy(alpha = 0.52f)
                ),
            contentAlignment = Alignment.Center
        ) {
            // A selected row shows a check mark in place of indexLabel, so its number is hidden
            // while it is current.
            Text(
                text = if (isSelected) "✓" else indexLabel,
                color = if (isSelected) cs.onSurface else cs.onSurfaceVariant,
                fontSize = if (isSelected) 11.sp else 10.sp,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium
            )
        }

        // weight(1f) gives the text column all the width left after the 28 dp chip and the 18 dp
        // indicator. The negative spacing pulls the subtitle 1 dp closer to the title line.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy((-1).dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The title is weighted, so the row measures the caption first at its natural
                // width, and a long title ellipsizes instead of pushing the caption out.
                Text(
                    text = title,
                    color = cs.onSurface,
                    fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Medium,
                    fontSize = if (isSelected) 13.sp else 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f)
                )

                // An empty caption adds no Text at all, which leaves the whole line to the title.
                if (caption.isNotEmpty()) {
                    Text(
                        text = caption,
                        color = if (isSelected) {
                            accentColor.copy(alpha = 0.96f)
                        } else {
                            cs.onSurface.copy(alpha = 0.78f)
                        },
                        style = MaterialTheme.typography.labelSmall,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }

            // The subtitle may wrap to two lines before it ellipsizes, with a fixed 15 sp line
            // height.
            Text(
                text = subtitle,
                color = if (isSelected) accentColor.copy(alpha = 0.92f) else cs.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                lineHeight = 15.sp
            )
        }

        SelectionIndicator(isSelected = isSelected, accentColor = accentColor)
    }
}
