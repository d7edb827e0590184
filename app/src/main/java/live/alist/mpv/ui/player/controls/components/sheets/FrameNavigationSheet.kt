/*
 * Shows mpv's estimated current frame and frame count, and offers buttons to step one frame back
 * or forward and to save a snapshot. Frame numbers are read from two observed mpv properties.
 * Stepping and saving are passed to PlayerViewModel, so the sheet never changes playback itself.
 * The only state the sheet owns is the "include subtitles" choice, which goes to takeSnapshot when
 * the button is pressed.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.FastRewind
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import `is`.xyz.mpv.MPVLib
import live.alist.mpv.R
import live.alist.mpv.presentation.components.PlayerSheet
import live.alist.mpv.ui.player.PlayerViewModel
import live.alist.mpv.ui.theme.spacing

/** Step one frame back or forward, and save the current frame as a picture. */
@Composable
fun FrameNavigationSheet(
    viewModel: PlayerViewModel,
    onDismissRequest: () -> Unit,
) {
    // Both values are nullable state read from mpv. They stay null until mpv reports a number, for
    // example while nothing is loaded.
    val frame by MPVLib.propInt["estimated-frame-number"].collectAsState()
    val frames by MPVLib.propInt["estimated-frame-count"].collectAsState()
    // rememberSaveable keeps the checkbox through configuration changes such as rotation. It
    // starts unchecked each time the sheet is newly shown.
    var includeSubtitles by rememberSaveable { mutableStateOf(false) }
    PlayerSheet(onDismissRequest = onDismissRequest) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(MaterialTheme.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.player_sheets_frame_navigation_title), style = MaterialTheme.typography.titleMedium)
            // The frame line appears only once mpv reports a frame number. With a known count it
            // uses the "with total" string: frame 120 of 2400 passes both 120 and 2400. Without a
            // count it passes only the frame.
            frame?.let {
                Text(
                    frames?.let { total -> stringResource(R.string.player_update_frame_info_total, it, total) }
                        ?: stringResource(R.string.player_update_frame_info, it),
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)) {
                // The buttons call the view model and nothing else. The frame text changes only
                // when mpv updates the observed property.
                FilledTonalButton(onClick = viewModel::frameStepBackward) {
                    Icon(Icons.Filled.FastRewind, null, modifier = Modifier.size(32.dp))
                }
                FilledTonalButton(onClick = viewModel::frameStepForward) {
                    Icon(Icons.Filled.FastForward, null, modifier = Modifier.size(32.dp))
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = includeSubtitles, onCheckedChange = { includeSubtitles = it })
                Text(stringResource(R.string.player_sheets_frame_navigation_include_subtitles))
            }
            // The checkbox value is read at click time, so whatever is ticked then is what
            // takeSnapshot receives.
            Button(onClick = { viewModel.takeSnapshot(includeSubtitles) }) {
                Text(stringResource(R.string.player_sheets_frame_navigation_snapshot))
            }
        }
    }
}
