/*
 * Lets the user nudge mpv's audio or subtitle delay. The value is read from MPVLib's observable
 * for the chosen property and turned into whole milliseconds for display. Each button writes a new
 * value straight back to mpv in seconds. The label follows the collected property rather than a
 * local copy, so it changes once the new value comes back through that observable.
 */
package live.alist.mpv.ui.player.controls.components.panels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import `is`.xyz.mpv.MPVLib
import kotlin.math.roundToInt
import live.alist.mpv.R
import live.alist.mpv.presentation.components.RepeatingIconButton
import live.alist.mpv.ui.theme.spacing

/**
 * The audio or subtitle delay (mpv audio-delay / sub-delay, in seconds), shown in milliseconds
 * and moved in 50 ms steps.
 */
@Composable
fun DelayPanel(
    type: DelayType,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The type picks one mpv property name that both the read and the writes use, so they always
    // refer to the same delay.
    val property = when (type) {
        DelayType.Audio -> "audio-delay"
        DelayType.Subtitle -> "sub-delay"
    }
    val delay by MPVLib.propDouble[property].collectAsState()
    // A null value, before the property has a value, is shown as 0. Seconds are scaled and
    // rounded, so 0.1234 s becomes 123 ms.
    val delayMs = ((delay ?: 0.0) * 1000).roundToInt()
    // Converts milliseconds back to seconds for mpv, so 73 ms is written as 0.073.
    fun set(ms: Int) = MPVLib.setPropertyDouble(property, ms / 1000.0)
    DraggablePanel(
        modifier = modifier,
        header = {
            Row(
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(
                        if (type == DelayType.Audio) R.string.player_sheets_audio_delay_card_title else R.string.player_sheets_sub_delay_card_title,
                    ),
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.weight(1f),
                )
                IconButton(onClick = onDismissRequest) { Icon(Icons.Filled.Close, contentDescription = null) }
            }
        },
    ) {
        Row(
            modifier = Modifier.padding(MaterialTheme.spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
        ) {
            // Steps start from the rounded delayMs, so 0.1234 s stepped down is written as exactly
            // 73 ms and loses its sub-millisecond part. A null delay steps from 0, and there is no
            // lower clamp, so negative delays are allowed.
            RepeatingIconButton(onClick = { set(delayMs - 50) }) { Icon(Icons.Filled.Remove, contentDescription = null) }
            Text("$delayMs ms", style = MaterialTheme.typography.titleLarge)
            RepeatingIconButton(onClick = { set(delayMs + 50) }) { Icon(Icons.Filled.Add, contentDescription = null) }
            // Reset writes 0 seconds to the same property.
            TextButton(onClick = { set(0) }) { Text(stringResource(R.string.reset)) }
        }
    }
}
