package com.welsavo.app.ui.screens.dashboard.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welsavo.app.download.DownloadRepository
import com.welsavo.app.download.DownloadStatus
import com.welsavo.app.download.TrackedDownload
import com.welsavo.app.util.image.ImageLoaderConfig
import kotlinx.coroutines.launch
import live.alist.mpv.R
import org.koin.compose.koinInject

/** The share of a download written so far (0 while the total is unknown). */
fun downloadProgress(download: TrackedDownload): Float =
    if (download.state.totalBytes > 0L) download.state.downloadedBytes.toFloat() / download.state.totalBytes else 0f

/** The items kept for offline playback with their state; a tap on a finished one plays it, the bin removes it. */
@Composable
fun DownloadsScreen(onBack: () -> Unit, onPlay: (String) -> Unit) {
    val repository: DownloadRepository = koinInject()
    val downloads by repository.downloads.collectAsState()
    val scope = rememberCoroutineScope()
    SettingsScaffold(stringResource(R.string.welsavo_settings_downloads), onBack) {
        if (downloads.isEmpty()) {
            Text(stringResource(R.string.downloads_empty), color = MaterialTheme.colorScheme.onSurfaceVariant)
        } else {
            SettingsSection {
                downloads.forEachIndexed { index, download ->
                    if (index > 0) SettingsDivider()
                    DownloadRow(download, onPlay) { scope.launch { repository.deleteDownloadedItem(download.itemId) } }
                }
            }
        }
    }
}

@Composable
private fun DownloadRow(download: TrackedDownload, onPlay: (String) -> Unit, onDelete: () -> Unit) {
    val state = download.state
    val status = when (state.status) {
        DownloadStatus.QUEUED -> stringResource(R.string.downloads_queued)
        DownloadStatus.DOWNLOADING -> stringResource(R.string.downloads_downloading, (downloadProgress(download) * 100).toInt())
        DownloadStatus.COMPLETED -> stringResource(R.string.downloads_completed, ImageLoaderConfig.formatFileSize(state.totalBytes))
        DownloadStatus.FAILED -> stringResource(R.string.downloads_failed, state.error.orEmpty())
    }
    Row(
        Modifier.fillMaxWidth()
            .clickable(enabled = state.status == DownloadStatus.COMPLETED) { onPlay(download.itemId) }
            .padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            Text(listOfNotNull(download.item.seriesName, download.item.name).joinToString(" · "), color = MaterialTheme.colorScheme.onSurface)
            Text(status, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            if (state.status == DownloadStatus.DOWNLOADING) {
                LinearProgressIndicator(progress = { downloadProgress(download) }, modifier = Modifier.fillMaxWidth().padding(top = 4.dp))
            }
        }
        IconButton(onClick = onDelete) {
            Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.downloads_delete), tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
