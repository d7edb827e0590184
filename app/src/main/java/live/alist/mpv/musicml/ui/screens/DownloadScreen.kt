/*
 * Shows the download tasks from DownloadViewModel.downloadTasks and switches the whole screen
 * between a normal mode and multi-select, driven by model.isMultiSelectMode. In normal mode each
 * row acts on its own task. In multi-select the top bar's actions work on the model's selection,
 * and each row shows only a checkbox. The rows come from a DownloadItemContent built from the task
 * list and the model. ShowDownloadMusicInfoAction has the same suspend function type as a row's
 * onMore.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.rounded.PlaylistAddCheck
import androidx.compose.material.icons.rounded.Cancel
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material.icons.rounded.PlayCircle
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import live.alist.mpv.R
import live.alist.mpv.musicml.compositionLocal.LocalNavigator
import live.alist.mpv.musicml.localdata.data.download.XyDownload
import live.alist.mpv.musicml.localdata.enums.DownloadStatus
import live.alist.mpv.musicml.ui.components.TopAppBarComponent
import live.alist.mpv.musicml.ui.components.TopAppBarTitle
import live.alist.mpv.musicml.ui.ext.brashColor
import live.alist.mpv.musicml.ui.xy.XyColumnScreen
import live.alist.mpv.musicml.ui.xy.XyIconButton
import live.alist.mpv.musicml.viewmodel.DownloadViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The download list: each song download with its state and progress. A long press starts
 * multi-select, whose top bar pauses, resumes, cancels or deletes the selected tasks.
 */
@Composable
fun DownloadScreen(model: DownloadViewModel = koinViewModel()) {
    val navigator = LocalNavigator.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // list stops updating in the background and catches up on return.
    val tasks by model.downloadTasks.collectAsStateWithLifecycle()
    // Kept across recompositions, so ExitMultiSelectClick sees the same value on every click.
    val lastClickTime = remember { mutableLongStateOf(0L) }
    // downloadListBrash is indexed at 0 and 1, so it must hold at least two entries.
    XyColumnScreen(
        Modifier.brashColor(model.backgroundConfig.downloadListBrash[0], model.backgroundConfig.downloadListBrash[1])
    ) {
        TopAppBarComponent(
            modifier = Modifier.statusBarsPadding(),
            title = { TopAppBarTitle(stringResource(R.string.download_list)) },
            navigationIcon = {
                if (model.isMultiSelectMode) {
                    // In multi-select the back arrow becomes a close button that leaves the mode,
                    // not the screen.
                    XyIconButton(onClick = ExitMultiSelectClick(500L, lastClickTime, model::exitMultiSelectMode)) {
                        Icon(Icons.Rounded.Close, stringResource(R.string.close))
                    }
                } else {
                    XyIconButton(onClick = { navigator.goBack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.return_home))
                    }
                }
            },
            actions = {
                if (model.isMultiSelectMode) {
                    // These work on the selected tasks as a group and appear only in multi-select.
                    XyIconButton(onClick = model::pauseSelected) { Icon(Icons.Rounded.Pause, "Pause selected") }
                    XyIconButton(onClick = model::resumeSelected) { Icon(Icons.Rounded.PlayCircle, "Resume selected") }
                    XyIconButton(onClick = model::cancelSelected) { Icon(Icons.Rounded.Cancel, "Cancel selected") }
                    XyIconButton(onClick = model::deleteSelected) { Icon(Icons.Rounded.Delete, "Delete selected") }
                } else {
                    XyIconButton(onClick = model::enterMultiSelectMode) {
                        Icon(Icons.AutoMirrored.Rounded.PlaylistAddCheck, stringResource(R.string.open_selection_function))
                    }
                }
            }
        )
        // The message sits above the LazyColumn, which is still composed, with no rows.
        if (tasks.isEmpty()) {
            Text(stringResource(R.string.no_data))
        }
        // Rebuilt from the current tasks on each recomposition, so the rows index the same list
        // that the count and the keys come from.
        val itemContent = DownloadItemContent(tasks, model)
        LazyColumn(Modifier.fillMaxSize()) {
            // Keys are task ids, so ids must be unique in the list or LazyColumn throws; the key
            // lambda and the row both look tasks up by position.
            items(count = tasks.size, key = { tasks[it].id }) { index ->
                itemContent.invoke(this, index)
            }
        }
    }
}

/**
 * One task's row: a click toggles its selection in multi-select mode, a long press starts that
 * mode. Outside it the row offers pause, resume, retry or the song's information by state, and
 * delete.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DownloadItemTrailingContent(
    download: XyDownload,
    multiSelectMode: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onPlay: () -> Unit,
    onPause: () -> Unit,
    onRetry: () -> Unit,
    onDelete: () -> Unit,
    onMore: suspend (XyDownload) -> Unit,
) {
    // onMore is a suspend function, so its click launches in this scope, which is cancelled when
    // the row leaves the composition.
    val scope = rememberCoroutineScope()
    // Used as a value, so the when must cover every DownloadStatus. DOWNLOADING truncates the
    // progress: 42.9 shows as 42%.
    val status = when (download.status) {
        DownloadStatus.QUEUED -> stringResource(R.string.download_queued)
        DownloadStatus.DOWNLOADING -> "${download.progress.toInt()}%"
        DownloadStatus.PAUSED -> stringResource(R.string.download_paused)
        DownloadStatus.COMPLETED -> stringResource(R.string.download_completed)
        // A null error gives an empty reason rather than the text null.
        DownloadStatus.FAILED -> stringResource(R.string.download_failed_with_reason, download.error.orEmpty())
        DownloadStatus.CANCEL -> stringResource(R.string.download_cancelled)
    }
    ListItem(
        modifier = Modifier.combinedClickable(onClick = onClick, onLongClick = onLongClick),
        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
        headlineContent = { Text(download.title ?: download.fileName) },
        supportingContent = {
            Column {
                Text(status)
                // Progress is read as 0 to 100 and scaled to 0..1 for the bar, so 42.9 becomes
                // 0.429.
                if (download.status == DownloadStatus.DOWNLOADING || download.status == DownloadStatus.PAUSED) {
                    LinearProgressIndicator(progress = { download.progress / 100f }, modifier = Modifier.fillMaxWidth())
                }
            }
        },
        trailingContent = {
            if (multiSelectMode) {
                // onCheckedChange is null, so the checkbox takes no clicks itself; the selection
                // changes through the row's onClick.
                Checkbox(checked = isSelected, onCheckedChange = null)
            } else {
                Row {
                    // Queued and running tasks get pause, paused ones resume, failed or cancelled
                    // ones retry, and completed ones the song information.
                    when (download.status) {
                        DownloadStatus.QUEUED, DownloadStatus.DOWNLOADING ->
                            XyIconButton(onClick = onPause) { Icon(Icons.Rounded.Pause, stringResource(R.string.download_pause)) }
                        DownloadStatus.PAUSED ->
                            XyIconButton(onClick = onPlay) { Icon(Icons.Rounded.PlayCircle, stringResource(R.string.download_resume)) }
                        DownloadStatus.FAILED, DownloadStatus.CANCEL ->
                            XyIconButton(onClick = onRetry) { Icon(Icons.Rounded.Refresh, stringResource(R.string.retry)) }
                        DownloadStatus.COMPLETED ->
                            XyIconButton(onClick = { scope.launch { onMore(download) } }) {
                                Icon(Icons.Rounded.Info, stringResource(R.string.song_info))
                            }
                    }
                    // Delete is offered in every state outside multi-select.
                    XyIconButton(onClick = onDelete) { Icon(Icons.Rounded.Delete, stringResource(R.string.delete)) }
                }
            }
        },
    )
}

/** Shows the information of a finished download's song. */
class ShowDownloadMusicInfoAction(private val downloadViewModel: DownloadViewModel) : suspend (XyDownload) -> Unit {
    /**
     * Because the class is itself a suspend (XyDownload) -> Unit, an instance can be passed
     * straight as onMore; the lambda hands downloadItemMusicInfo a loader that calls
     * loadDownloadMusicInfo with this view model.
     */
    override suspend fun invoke(task: XyDownload) {
        downloadItemMusicInfo(task) { loadDownloadMusicInfo(downloadViewModel, it) }
    }
}
