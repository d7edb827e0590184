/*
 * Shows the cast sheet. It starts a DLNA search when it enters composition and shows a spinner
 * until the search callback delivers a list, then shows one row per device. A tap reads mpv's path
 * and the media title at that moment and uses castLocalFile when the path is an existing file, or
 * castToDevice otherwise. Both report through one done callback: a failure goes to the status
 * line, and a success pauses playback, shows a toast and closes the sheet.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cast
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.obterel.upnpcast.DLNACast
import com.obterel.upnpcast.internal.discovery.RemoteDevice
import `is`.xyz.mpv.MPVLib
import java.io.File
import live.alist.mpv.R
import live.alist.mpv.presentation.components.PlayerSheet
import live.alist.mpv.ui.player.PlayerViewModel
import live.alist.mpv.ui.theme.spacing

/**
 * Finds DLNA renderers and plays the current video on the one chosen: a local file is lent to it
 * by the embedded HTTP server, a stream is handed over by its URL. Playback here pauses once the
 * device plays.
 */
@Composable
fun CastSheet(
    viewModel: PlayerViewModel,
    onDismissRequest: () -> Unit,
) {
    // Null means the search hasn't answered yet, while an empty list means it found nothing; the
    // when below tells these apart.
    var devices by remember { mutableStateOf<List<RemoteDevice>?>(null) }
    var status by remember { mutableStateOf<String?>(null) }
    // Runs once while the sheet stays in composition; each callback replaces the list.
    LaunchedEffect(Unit) { DLNACast.search { devices = it } }
    // Resolved during composition because stringResource can't be called in the click handler or
    // the cast callbacks.
    val castFailed = stringResource(R.string.cast_failed)
    PlayerSheet(onDismissRequest = onDismissRequest) {
        Text(
            stringResource(R.string.cast_sheet_title),
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(MaterialTheme.spacing.medium),
        )
        // No else branch, so once devices are listed neither the spinner nor the no-devices text
        // shows.
        when {
            devices == null -> Row(
                Modifier.padding(MaterialTheme.spacing.medium),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
            ) {
                CircularProgressIndicator()
                Text(stringResource(R.string.cast_searching))
            }
            devices.orEmpty().isEmpty() -> Text(stringResource(R.string.cast_no_devices), Modifier.padding(MaterialTheme.spacing.medium))
        }
        // With a null list this draws no rows.
        devices.orEmpty().forEach { device ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Read at tap time, so the file that is playing when the row is tapped is
                        // the one cast.
                        val path = MPVLib.getPropertyString("path").orEmpty()
                        val title = viewModel.getCurrentMediaTitle()
                        // On failure the status reads "castFailed: message"; on success it is set
                        // to the device name just before the sheet closes.
                        val done: (Boolean, String) -> Unit = { ok, message ->
                            status = if (ok) device.name else "$castFailed: $message"
                            if (ok) {
                                viewModel.pause()
                                viewModel.showToast(device.name)
                                onDismissRequest()
                            }
                        }
                        // Only a path that is an existing file is cast through castLocalFile; any
                        // other path goes to the device as it is.
                        if (File(path).isFile) {
                            DLNACast.castLocalFile(device, path, title, done)
                        } else {
                            // castToDevice reports only a Boolean, so the failure text shows the
                            // path.
                            DLNACast.castToDevice(device, path, title) { ok -> done(ok, path) }
                        }
                    }
                    .padding(horizontal = MaterialTheme.spacing.medium, vertical = MaterialTheme.spacing.small),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
            ) {
                Icon(Icons.Filled.Cast, contentDescription = null)
                Text(device.name)
            }
        }
        // Shown in the error color whatever the outcome; after a success the sheet is already
        // dismissing.
        status?.let { Text(it, Modifier.padding(MaterialTheme.spacing.medium), color = MaterialTheme.colorScheme.error) }
    }
}
