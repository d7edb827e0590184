/*
 * Edits two integer preferences, the skip lengths in seconds for intro and outro, from one
 * draggable panel. Each row reads its preference as Compose state and writes new values back with
 * set, so the shown number follows the stored value. The panel itself only lays out the two rows.
 */
package live.alist.mpv.ui.player.controls.components.panels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R
import live.alist.mpv.preferences.preference.Preference
import live.alist.mpv.preferences.preference.collectAsState
import live.alist.mpv.presentation.components.RepeatingIconButton
import live.alist.mpv.ui.player.PlayerViewModel
import live.alist.mpv.ui.theme.spacing

/** Seconds skipped at the start (intro) and end (outro) of each file, moved in 5 s steps. */
@Composable
fun SkipIntroOutroPanel(
    viewModel: PlayerViewModel,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    DraggablePanel(
        modifier = modifier,
        header = {
            Row(
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(R.string.skip_intro_outro_panel_title),
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.weight(1f),
                )
                IconButton(onClick = onDismissRequest) { Icon(Icons.Filled.Close, contentDescription = null) }
            }
        },
    ) {
        Column(Modifier.padding(MaterialTheme.spacing.medium)) {
            // Both rows share SkipDurationRow and differ only in their labels and in the
            // Preference<Int> they edit.
            SkipDurationRow(
                stringResource(R.string.skip_head_prefix),
                stringResource(R.string.skip_intro_panel_description),
                viewModel.playerPreferences.skipIntroSeconds,
            )
            SkipDurationRow(
                stringResource(R.string.skip_tail_prefix),
                stringResource(R.string.skip_outro_panel_description),
                viewModel.playerPreferences.skipOutroSeconds,
            )
        }
    }
}

/**
 * Draws a title, a description and a minus/plus pair for one seconds preference. It emits its
 * Texts and Row straight into the caller's Column, which is why they stack vertically without a
 * Column of their own.
 */
@Composable
private fun SkipDurationRow(title: String, description: String, preference: Preference<Int>) {
    // The click lambdas step from this collected value, so each step starts from the last value
    // the state reported.
    val seconds by preference.collectAsState()
    // The suffix is appended with no space, directly after the number.
    val suffix = stringResource(R.string.skip_intro_outro_seconds_suffix)
    Text(title, style = MaterialTheme.typography.titleSmall)
    Text(description, style = MaterialTheme.typography.bodySmall)
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
    ) {
        // The lower bound is 0: from 3 seconds a minus press gives -2, which is clamped to 0.
        RepeatingIconButton(onClick = { preference.set((seconds - 5).coerceAtLeast(0)) }) {
            Icon(Icons.Filled.Remove, contentDescription = null)
        }
        Text("$seconds$suffix", style = MaterialTheme.typography.titleLarge)
        // There is no upper bound, and each press adds 5, so 0 becomes 5 and then 10.
        RepeatingIconButton(onClick = { preference.set(seconds + 5) }) {
            Icon(Icons.Filled.Add, contentDescription = null)
        }
    }
}
