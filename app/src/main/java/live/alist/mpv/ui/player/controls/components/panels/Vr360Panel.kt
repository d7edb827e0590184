/*
 * Shows the panel that turns the VR 360 view on and off and picks its projection and eye mode. The
 * switch calls toggleVr360 on the view model, and the header has a reset-view button that calls
 * mpv360Manager.controller.resetView(). The enabled, projection and eye flows are collected as
 * State objects and passed unread to Vr360ProjectionGridItem and Vr360EyeGridItem. The two lazy
 * grids call those builders with the item scope and index of each cell.
 */
package live.alist.mpv.ui.player.controls.components.panels

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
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
    // Kept as a State so it can be handed on to the grid builders; the next line reads it for the
    // switch.
    val enabledState = viewModel.isVr360Enabled.collectAsState()
    val enabled by enabledState
    // The projection and eye states are passed on as State objects and aren't read in this
    // function.
    val projectionState = viewModel.vr360ProjectionModeFlow.collectAsState()
    val eyeState = viewModel.vr360EyeModeFlow.collectAsState()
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
                // Resets the view through the 360 manager's controller; it works whether or not
                // the VR view is on.
                IconButton(onClick = { viewModel.mpv360Manager.controller.resetView() }, content = Vr360PanelSingletons.resetViewIcon)
                IconButton(onClick = onDismissRequest, content = Vr360PanelSingletons.closeIcon)
            }
        },
    ) {
        Column(Modifier.padding(MaterialTheme.spacing.medium)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.vr360_enabled), Modifier.weight(1f))
                // The new checked value is ignored and toggleVr360 flips the mode; the switch
                // position comes back from the isVr360Enabled flow.
                Switch(checked = enabled, onCheckedChange = { viewModel.toggleVr360() })
            }
            Text(stringResource(R.string.vr360_proj_label), style = MaterialTheme.typography.titleSmall)
            // Every projection mode gets a cell, in the enum's order.
            val projections = Vr360ProjectionMode.entries
            val projectionItem = Vr360ProjectionGridItem(projections, viewModel, projectionState, enabledState)
            // Columns are at least 150 dp wide and their count follows the width; the height is
            // capped at 320 dp, so more rows scroll inside the grid.
            LazyVerticalGrid(GridCells.Adaptive(150.dp), Modifier.heightIn(max = 320.dp)) {
                // The key lambda maps an entry to its enum name, so keys are unique and stable,
                // and the span lambda gives every cell one column.
                items(
                    projections.size,
                    key = Vr360PanelItemKey({ (it as Vr360ProjectionMode).name }, projections),
                    span = Vr360PanelItemSpan({ _, _ -> GridItemSpan(1) }, projections),
                    contentType = Vr360ProjectionContentType(Vr360PanelNullContentType, projections),
                ) { index -> projectionItem(this, index) }
            }
            Text(stringResource(R.string.vr360_eye_section_title), style = MaterialTheme.typography.titleSmall)
            // Every eye mode gets a cell, in the enum's order.
            val eyeModes = Vr360EyeMode.entries
            val eyeItem = Vr360EyeGridItem(eyeModes, viewModel, eyeState, enabledState)
            // Same layout as the projection grid, with the height capped at 160 dp.
            LazyVerticalGrid(GridCells.Adaptive(150.dp), Modifier.heightIn(max = 160.dp)) {
                // Keys here also come from the enum name, and every cell again spans one column.
                items(
                    eyeModes.size,
                    key = Vr360EyeGridKey({ (it as Vr360EyeMode).name }, eyeModes),
                    span = Vr360EyeGridSpan({ _, _ -> GridItemSpan(1) }, eyeModes),
                    contentType = Vr360EyeGridContentType(Vr360EyeGridNullKey, eyeModes),
                ) { index -> eyeItem(this, index) }
            }
        }
    }
}
