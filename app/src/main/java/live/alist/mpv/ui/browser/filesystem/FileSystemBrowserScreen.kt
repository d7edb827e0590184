package live.alist.mpv.ui.browser.filesystem

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AssistChip
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import android.os.Environment
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import live.alist.mpv.R
import live.alist.mpv.domain.browser.FileSystemItem
import live.alist.mpv.domain.browser.PathComponent
import live.alist.mpv.ui.browser.LocalNavigationBarHeight
import live.alist.mpv.ui.browser.cards.VideoCard
import live.alist.mpv.ui.browser.components.addToPlaylistFloatingIconLambda
import live.alist.mpv.ui.browser.components.copyIconLambda
import live.alist.mpv.ui.browser.components.moveIconLambda
import live.alist.mpv.ui.browser.components.backIconLambda
import live.alist.mpv.ui.browser.components.closeIconLambda
import live.alist.mpv.ui.browser.dialogs.AddToPlaylistDialog
import live.alist.mpv.ui.browser.dialogs.CopyPasteDialog
import live.alist.mpv.ui.browser.dialogs.FolderPickerDialog
import live.alist.mpv.utils.media.CopyPasteOps
import live.alist.mpv.ui.browser.selection.rememberSelectionManager
import live.alist.mpv.ui.browser.states.EmptyState
import live.alist.mpv.ui.browser.videolist.playVideos
import live.alist.mpv.ui.utils.LocalBackStack
import live.alist.mpv.ui.utils.popSafely
import live.alist.mpv.utils.media.MediaUtils
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The device's storage as folders and video files: the storage volumes when [path] is null, else
 * the directory at [path]. A folder opens as a [FileSystemDirectoryScreen]; a video plays; a long
 * press on videos selects them (play, add to a playlist, share). The breadcrumb bar jumps to any
 * parent directory.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FileSystemBrowserScreen(path: String?) {
    val context = LocalContext.current
    val backStack = LocalBackStack.current
    val viewModel: FileSystemBrowserViewModel = koinViewModel(key = "filesystem:$path") { parametersOf(path) }
    val items by viewModel.items.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val error by viewModel.error.collectAsStateWithLifecycle()
    val isSearching = remember { mutableStateOf(false) }
    val searchQuery = remember { mutableStateOf("") }
    val showAddToPlaylist = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // null: no destination asked for; false: copying; true: moving.
    val pickDestinationFor = remember { mutableStateOf<Boolean?>(null) }
    val operationIsMove = remember { mutableStateOf(false) }
    val operationProgress = remember { mutableStateOf<CopyPasteOps.FileOperationProgress?>(null) }
    val operationJob = remember { mutableStateOf<Job?>(null) }

    val shown = if (isSearching.value && searchQuery.value.isNotBlank()) {
        items.filter { it.name.contains(searchQuery.value.trim(), ignoreCase = true) }
    } else {
        items
    }
    val videoFiles = shown.filterIsInstance<FileSystemItem.VideoFile>()
    val selectionManager = rememberSelectionManager(videoFiles) { it.path }

    Scaffold(
        topBar = {
            Column {
                when {
                    selectionManager.isInSelectionMode -> TopAppBar(
                        title = { Text(stringResource(R.string.browser_selected_count, selectionManager.selectedCount)) },
                        navigationIcon = { IconButton(onClick = { selectionManager.clear() }, content = closeIconLambda) },
                        actions = {
                            IconButton(onClick = {
                                playVideos(context, selectionManager.getSelectedItems().map { it.video })
                                selectionManager.clear()
                            }) {
                                Icon(Icons.Filled.PlayArrow, stringResource(R.string.browser_play_selected))
                            }
                            IconButton(onClick = { pickDestinationFor.value = false }, content = copyIconLambda)
                            IconButton(onClick = { pickDestinationFor.value = true }, content = moveIconLambda)
                            IconButton(onClick = { showAddToPlaylist.value = true }, content = addToPlaylistFloatingIconLambda)
                            IconButton(onClick = { MediaUtils.shareVideos(context, selectionManager.getSelectedItems().map { it.video }) }) {
                                Icon(Icons.Filled.Share, stringResource(R.string.generic_share))
                            }
                        },
                    )
                    isSearching.value -> TopAppBar(
                        title = {
                            TextField(
                                value = searchQuery.value,
                                onValueChange = { searchQuery.value = it },
                                placeholder = { Text(stringResource(R.string.filesystem_search)) },
                                singleLine = true,
                            )
                        },
                        actions = {
                            IconButton(
                                onClick = {
                                    isSearching.value = false
                                    searchQuery.value = ""
                                },
                                content = ComposableSingletonsFileSystemBrowserScreen.lambdaFilesystemCancelIcon,
                            )
                        },
                    )
                    else -> TopAppBar(
                        title = { Text(viewModel.breadcrumbs.lastOrNull()?.name ?: stringResource(R.string.filesystem_title)) },
                        navigationIcon = {
                            if (path != null) IconButton(onClick = { backStack.popSafely() }, content = backIconLambda)
                        },
                        actions = {
                            IconButton(
                                onClick = { isSearching.value = true },
                                content = ComposableSingletonsFileSystemBrowserScreen.lambdaFilesystemSearchIcon,
                            )
                            IconButton(onClick = { viewModel.refreshDirectory() }) {
                                Icon(Icons.Filled.Refresh, stringResource(R.string.browser_refresh))
                            }
                        },
                    )
                }
                if (viewModel.breadcrumbs.isNotEmpty()) {
                    BreadcrumbNavigation(viewModel.breadcrumbs) { component ->
                        if (component.fullPath != path) backStack.add(FileSystemDirectoryScreen(component.fullPath))
                    }
                }
            }
        },
    ) { padding ->
        PullToRefreshBox(
            isRefreshing = isLoading,
            onRefresh = { viewModel.refreshDirectory() },
            modifier = Modifier.padding(padding).fillMaxSize(),
        ) {
            if (!isLoading && shown.isEmpty()) {
                EmptyState(
                    icon = Icons.Filled.FolderOpen,
                    title = stringResource(if (error != null) R.string.filesystem_error_title else R.string.filesystem_empty_title),
                    message = error ?: stringResource(R.string.filesystem_empty_message),
                )
            } else {
                LazyColumn(
                    Modifier.fillMaxSize(),
                    contentPadding = androidx.compose.foundation.layout.PaddingValues(bottom = LocalNavigationBarHeight.current),
                ) {
                    val folderContent = FolderItemContent(shown) { folder -> backStack.add(FileSystemDirectoryScreen(folder.path)) }
                    items(shown.size, key = { shown[it].path }) { index ->
                        when (val item = shown[index]) {
                            is FileSystemItem.Folder -> folderContent(this, index)
                            is FileSystemItem.VideoFile -> VideoCard(
                                video = item.video,
                                isSelected = selectionManager.isSelected(item),
                                onClick = {
                                    if (selectionManager.isInSelectionMode) {
                                        selectionManager.toggle(item)
                                    } else {
                                        MediaUtils.playFile(item.video.path, context, "file_browser")
                                    }
                                },
                                onLongClick = { selectionManager.toggle(item) },
                            )
                        }
                    }
                }
            }
        }
    }

    FolderPickerDialog(
        isOpen = pickDestinationFor.value != null,
        initialPath = path ?: Environment.getExternalStorageDirectory().absolutePath,
        rootPath = "/",
        confirmText = stringResource(R.string.copy_paste_paste_here),
        onDismiss = { pickDestinationFor.value = null },
        onFolderSelected = { destination ->
            val isMove = pickDestinationFor.value == true
            val files = selectionManager.getSelectedItems().map { File(it.path) }
            operationIsMove.value = isMove
            operationJob.value = scope.launch {
                val operation = if (isMove) {
                    CopyPasteOps.moveFiles(context, files, File(destination))
                } else {
                    CopyPasteOps.copyFiles(context, files, File(destination))
                }
                operation.collect { operationProgress.value = it }
            }
        },
    )
    CopyPasteDialog(
        progress = operationProgress.value,
        isMove = operationIsMove.value,
        onCancel = {
            operationJob.value?.cancel()
            operationProgress.value = null
            viewModel.refreshDirectory()
        },
        onDone = {
            operationProgress.value = null
            selectionManager.clear()
            viewModel.refreshDirectory()
        },
    )

    AddToPlaylistDialog(
        isOpen = showAddToPlaylist.value,
        videos = selectionManager.getSelectedItems().map { it.video },
        onDismiss = { showAddToPlaylist.value = false },
        onAdded = { selectionManager.clear() },
    )
}

/** The directories down to the current one as chips; a tap opens that directory. */
@Composable
fun BreadcrumbNavigation(components: List<PathComponent>, onComponentClick: (PathComponent) -> Unit) {
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        components.forEachIndexed { index, component ->
            if (index > 0) Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
            AssistChip(onClick = { onComponentClick(component) }, label = { Text(component.name) })
        }
    }
}
