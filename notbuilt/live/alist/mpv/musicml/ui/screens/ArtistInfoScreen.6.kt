package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckBox
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.PlayCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import live.alist.mpv.R
import live.alist.mpv.musicml.config.select.SelectControl
import live.alist.mpv.musicml.entity.data.music.MusicPlayContext
import live.alist.mpv.musicml.ui.components.XySelectAllComponent
import live.alist.mpv.musicml.ui.xy.XyIconButton

val DefaultImageHeight =
    0f

@Composable
private fun ArtistMusicListOperation(
    currentTab: String,
    context: MusicPlayContext,
    selectControl: SelectControl,
    isSelectMode: Boolean,
    onToggleSelectAll: () -> Unit,
    contentAfterSelectAll: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier
            .then(
                if (isSelectMode) {
                    // Full width and padding apply only in select mode; otherwise the row wraps
                    // its content.
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                } else {
                    Modifier
                },
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Check whether in bulk-selection mode to decide the layout
        if (isSelectMode) {
            XySelectAllComponent(
                isSelectAll = selectControl.isSelectAll,
                onToggleSelectAll = onToggleSelectAll,
            )

            XyIconButton(onClick = { selectControl.dismiss() }) {
                Icon(
                    imageVector = Icons.Rounded.Close,
                    contentDescription = "Close",
                )
            }
        } else {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Icon(Icons.Rounded.PlayCircle, stringResource(R.string.start_playback))
                Text(stringResource(R.string.start_playback))
            }

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End,
            ) {
                // Caller content sits before the multi-select button.
                contentAfterSelectAll()

                XyIconButton(onClick = { selectControl.show(true) }) {
                    Icon(
                        Icons.Rounded.CheckBox,
                        contentDescription = "Open multi-select menu",
                    )
                }
            }
        }
    }
}

// Scales a downward drag by a factor that shrinks as the current offset grows, never below 0.08
private fun calculatePullDownDeltaWithResistance(
    deltaY: Float,
    currentOffsetPx: Float,
    resistanceDistancePx: Float,
): Float {
    // Upward or zero drags pass through unscaled, so only pulling further down meets resistance.
    if (deltaY <= 0f) {
        return deltaY
    }
    // A negative offset counts as 0, which keeps the factor at most 1.
    val ratio = (currentOffsetPx / resistanceDistancePx).coerceAtLeast(0f)
    // Factor is 1 at offset 0, 0.5 when the offset equals resistanceDistancePx, and reaches the
    // 0.08 floor at 11.5 times that distance.
    return (1f / (ratio + 1f)).coerceIn(0.08f, 1f) * deltaY
}

/**
 * Runs from 1 at start down to 0 at end, with the same clamping and step rules.
 */
private fun inverseRangeProgress(
    value: Float,
    start: Float,
    end: Float,
): Float = 1f - rangeProgress(value, start, end)

/**
 * True only when the first item is shown with no part of it scrolled off.
 */
private fun isLazyListAtTop(state: LazyListState): Boolean =
    state.firstVisibleItemIndex == 0 && state.firstVisibleItemScrollOffset == 0

// Position of value between start and end, clamped to 0..1; an empty or reversed range acts as a step at end
private fun rangeProgress(
    value: Float,
    start: Float,
    end: Float,
): Float {
    if (end <= start) {
        // With start and end both 5, a value of 5 gives 1 and 4.9 gives 0.
        return if (value >= end) 1f else 0f
    }
    // For example, value 15 between 10 and 30 gives 0.25.
    return ((value - start) / (end - start)).coerceIn(0f, 1f)
}
