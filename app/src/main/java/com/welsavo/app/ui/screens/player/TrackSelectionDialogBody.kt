/*
 * Builds the content of a track-selection dialog for any track type T: a header, a divider, then
 * either an empty state or a lazy list of TrackRow entries. The caller supplies functions that
 * turn a track into display text, a string key and a selected flag, so this body never inspects T
 * itself. A tap reports only the track's key through onTrackSelected, not the track object.
 */
package com.welsavo.app.ui.screens.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// ── Shared dialog body ────────────────────────────────────────────────────────

@Composable
internal fun <T> TrackSelectionDialogBody(
    title: String,
    subtitle: String,
    caption: String,
    icon: ImageVector,
    accentColor: Color,
    items: List<T>,
    currentTrack: T?,
    trackDisplayInfo: (T) -> TrackDisplayInfo,
    trackKey: (T) -> String,
    isTrackSelected: (T, T?) -> Boolean,
    onTrackSelected: (String) -> Unit,
    onBack: () -> Unit,
    maxHeight: Dp,
) {
    Column(
        modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        DialogHeader(
            title = title,
            subtitle = subtitle,
            caption = caption,
            icon = icon,
            accentColor = accentColor,
            itemCount = items.size,
            onBack = onBack
        )

        HorizontalDivider(color = MaterialTheme.colorScheme.outline.copy(alpha = 0.22f))

        if (items.isEmpty()) {
            EmptyState()
        } else {
            // heightIn caps the list at maxHeight. A shorter list takes only its own height, while
            // a longer one scrolls inside the cap.
            LazyColumn(
                modifier = Modifier
                    .heightIn(max = maxHeight),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                itemsIndexed(items) { index, track ->
                    val info = trackDisplayInfo(track)
                    val selected = isTrackSelected(track, currentTrack)
                    // The key is computed while the row is composed and captured by its onClick
                    // lambda, so a tap sends that exact string upward.
                    val key = trackKey(track)
                    // Labels are 1-based, so the first item (index 0) shows "1".
                    TrackRow(
                        indexLabel = (index + 1).toString(),
                        title = info.title,
                        subtitle = info.subtitle,
                        caption = info.description,
                        isSelected = selected,
                        accentColor = accentColor,
                        onClick = { onTrackSelected(key) }
                    )
                }
            }
        }
    }
}
