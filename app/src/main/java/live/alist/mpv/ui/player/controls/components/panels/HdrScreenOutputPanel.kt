/*
 * Draws one radio row for each HdrScreenMode entry and marks the one the view model currently
 * reports. A choice only calls setHdrScreenMode. The mark moves when hdrScreenMode emits the new
 * value, so the panel holds no selection of its own. Each mode supplies its own title and summary
 * string resources.
 */
package live.alist.mpv.ui.player.controls.components.panels

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R
import live.alist.mpv.ui.player.HdrScreenMode
import live.alist.mpv.ui.player.PlayerViewModel
import live.alist.mpv.ui.theme.spacing

/** Chooses how HDR videos reach the screen: mpv's tone mapping, the hdr-toys shaders or HDR output. */
@Composable
fun HdrScreenOutputPanel(
    viewModel: PlayerViewModel,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This collected value is the only source of the selected mark; a setHdrScreenMode call that
    // does not change the flow leaves the mark where it is.
    val current by viewModel.hdrScreenMode.collectAsState()
    DraggablePanel(
        modifier = modifier,
        header = {
            Row(
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(R.string.hdr_screen_output_title),
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.weight(1f),
                )
                IconButton(onClick = onDismissRequest) {
                    Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close))
                }
            }
        },
    ) {
        Column(Modifier.padding(MaterialTheme.spacing.medium)) {
            // Rows follow the declaration order of HdrScreenMode.entries, so a new enum constant
            // appears here with its own title and summary.
            HdrScreenMode.entries.forEach { mode ->
                Row(
                    modifier = Modifier.clickable { viewModel.setHdrScreenMode(mode) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Both the row and the radio button call setHdrScreenMode, so a tap on the
                    // text or on the button has the same effect. Tapping the mode that is already
                    // selected sets it again.
                    RadioButton(selected = current == mode, onClick = { viewModel.setHdrScreenMode(mode) })
                    Column {
                        Text(stringResource(mode.title))
                        Text(
                            stringResource(mode.summary),
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }
            }
        }
    }
}
