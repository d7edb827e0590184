package live.alist.mpv.ui.player.controls.components.panels

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R
import live.alist.mpv.ui.player.PlayerViewModel
import live.alist.mpv.ui.player.Vr360EyeMode
import live.alist.mpv.ui.player.Vr360ProjectionMode
import live.alist.mpv.ui.theme.spacing

/** Turns the VR 360 view on or off and picks its projection and eye mode. */
@Composable
fun Vr360Panel(
    viewModel: PlayerViewModel,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val enabled by viewModel.isVr360Enabled.collectAsState()
    val projection by viewModel.vr360ProjectionModeFlow.collectAsState()
    val eye by viewModel.vr360EyeModeFlow.collectAsState()
    DraggablePanel(
        modifier = modifier,
        header = {
            Row(
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(R.string.vr360_panel_title),
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.weight(1f),
                )
                IconButton(onClick = { viewModel.mpv360Manager.controller.resetView() }) {
                    Icon(Icons.Filled.RestartAlt, contentDescription = stringResource(R.string.vr360_reset_view))
                }
                IconButton(onClick = onDismissRequest) {
                    Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close))
                }
            }
        },
    ) {
        Column(Modifier.padding(MaterialTheme.spacing.medium)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.vr360_enabled), Modifier.weight(1f))
                Switch(checked = enabled, onCheckedChange = { viewModel.toggleVr360() })
            }
            Text(stringResource(R.string.vr360_proj_label), style = MaterialTheme.typography.titleSmall)
            FlowRow { Vr360ProjectionMode.entries.forEach { mode ->
                FilterChip(
                    selected = projection == mode,
                    onClick = SetVr360ProjectionMode(viewModel, mode),
                    label = { Text(stringResource(mode.title)) },
                )
            } }
            Text(stringResource(R.string.vr360_eye_section_title), style = MaterialTheme.typography.titleSmall)
            FlowRow { Vr360EyeMode.entries.forEach { mode ->
                FilterChip(
                    selected = eye == mode,
                    onClick = SetVr360EyeMode(viewModel, mode),
                    label = { Text(stringResource(mode.title)) },
                )
            } }
        }
    }
}
