package live.alist.mpv.ui.player.controls.components.panels

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import live.alist.mpv.ui.player.Vr360EyeMode
import live.alist.mpv.ui.player.Vr360ProjectionMode

/** One eye-mode cell of the VR 360 panel; it takes clicks once the VR view is on. */
@Composable
internal fun Vr360EyeGridOption(mode: Vr360EyeMode, selected: Boolean, pipelineReady: Boolean, onClick: () -> Unit) {
    FilterChip(selected = selected, onClick = onClick, label = { Text(stringResource(mode.title)) }, enabled = pipelineReady)
}

/** One projection cell of the VR 360 panel; it takes clicks once the VR view is on. */
@Composable
internal fun Vr360ProjectionGridOption(mode: Vr360ProjectionMode, selected: Boolean, pipelineReady: Boolean, onClick: () -> Unit) {
    FilterChip(selected = selected, onClick = onClick, label = { Text(stringResource(mode.title)) }, enabled = pipelineReady)
}
