package live.alist.mpv.ui.browser.folderlist

import android.Manifest
import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountTree
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material.icons.filled.Title
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import live.alist.mpv.R
import live.alist.mpv.domain.media.model.VideoFolder
import live.alist.mpv.preferences.BrowserPreferences
import live.alist.mpv.preferences.FolderSortType
import live.alist.mpv.preferences.FoldersPreferences
import live.alist.mpv.preferences.SortOrder
import live.alist.mpv.preferences.preference.collectAsState
import live.alist.mpv.presentation.Screen
import live.alist.mpv.repository.MediaFileRepository
import live.alist.mpv.ui.browser.LocalNavigationBarHeight
import live.alist.mpv.ui.browser.cards.FolderCard
import live.alist.mpv.ui.browser.components.closeIconLambda
import live.alist.mpv.ui.browser.components.sortIconLambda
import live.alist.mpv.ui.browser.dialogs.DeleteConfirmationDialog
import live.alist.mpv.ui.browser.dialogs.SortDialog
import live.alist.mpv.ui.browser.filesystem.FileSystemBrowserRootScreen
import live.alist.mpv.ui.browser.selection.SelectionManager
import live.alist.mpv.ui.browser.selection.rememberSelectionManager
import live.alist.mpv.ui.browser.states.EmptyState
import live.alist.mpv.ui.browser.states.PermissionDeniedState
import live.alist.mpv.ui.browser.videolist.VideoListScreen
import live.alist.mpv.ui.utils.LocalBackStack
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * The Folders tab: every media-store folder holding videos. A tap opens its [VideoListScreen], a
 * long press starts selection (play, share or blacklist the selected folders).
 */
@Serializable
object FolderListScreen : Screen {
    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    override fun Content() {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_VIDEO
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        val permissionState = rememberPermissionState(permission)
        if (permissionState.status.isGranted) {
            FolderList()
        } else {
            PermissionDeniedState(onRequestPermission = { permissionState.launchPermissionRequest() })
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun FolderList() {
        val context = LocalContext.current
        val backStack = LocalBackStack.current
        val viewModel: FolderListViewModel = koinViewModel()
        val browserPreferences: BrowserPreferences = koinInject()
        val foldersPreferences: FoldersPreferences = koinInject()
        val folders by viewModel.videoFolders.collectAsStateWithLifecycle()
        val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
        val recentlyPlayedFilePath by viewModel.recentlyPlayedFilePath.collectAsStateWithLifecycle()
        val sortType by browserPreferences.folderSortType.collectAsState()
        val sortOrder by browserPreferences.folderSortOrder.collectAsState()

        val isSearching = remember { mutableStateOf(false) }
        val searchQuery = remember { mutableStateOf("") }
        val isSearchLoading = remember { mutableStateOf(false) }
        val searchResults = remember { mutableStateOf<List<VideoFolder>>(emptyList()) }
        val showSortDialog = remember { mutableStateOf(false) }

        val shown = sortFolders(if (isSearching.value) searchResults.value else folders, sortType, sortOrder)
        val selectionManager = rememberSelectionManager(shown) { it.bucketId }

        LaunchedEffect(isSearching.value, searchQuery.value) {
            runFolderSearch(context, isSearching, searchQuery, isSearchLoading, searchResults)
        }

        Scaffold(
            topBar = {
                FolderListTopBar(context, selectionManager, isSearching, searchQuery, showSortDialog, viewModel, foldersPreferences)
            },
        ) { padding ->
            PullToRefreshBox(
                isRefreshing = isLoading,
                onRefresh = { refreshFolderList(viewModel) },
                modifier = Modifier.padding(padding).fillMaxSize(),
            ) {
                if (!isLoading && shown.isEmpty()) {
                    EmptyState(
                        icon = Icons.Filled.Folder,
                        title = stringResource(R.string.folder_list_empty_title),
                        message = stringResource(R.string.folder_list_empty_message),
                    )
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(bottom = LocalNavigationBarHeight.current),
                    ) {
                        val onFolderClick: (VideoFolder) -> Unit = { folder ->
                            if (selectionManager.isInSelectionMode) {
                                selectionManager.toggle(folder)
                            } else {
                                backStack.add(VideoListScreen(folder.bucketId, folder.name))
                            }
                        }
                        val onFolderLongClick: (VideoFolder) -> Unit = { folder -> selectionManager.toggle(folder) }
                        items(shown, key = { it.bucketId }) { folder ->
                            val folderClick = remember(folder) { FolderClickAction(onFolderClick, folder) }
                            val folderLongClick = remember(folder) { FolderLongClickAction(onFolderLongClick, folder) }
                            FolderCard(
                                folder = folder,
                                isSelected = selectionManager.isSelected(folder),
                                isRecentlyPlayed = recentlyPlayedFilePath?.let { File(it).parent == folder.path } ?: false,
                                onClick = { folderClick() },
                                onLongClick = { folderLongClick() },
                                onThumbClick = { selectionManager.toggle(folder) },
                            )
                        }
                    }
                }
            }
        }

        SortDialog(
            isOpen = showSortDialog.value,
            onDismiss = { showSortDialog.value = false },
            title = stringResource(R.string.sort_dialog_title),
            sortByText = sortType.displayName,
            onSortBySelected = { name ->
                FolderSortType.entries.find { it.displayName == name }?.let { browserPreferences.folderSortType.set(it) }
            },
            sortByTitles = FolderSortType.entries.map { it.displayName },
            sortIcons = listOf(Icons.Filled.Title, Icons.Filled.CalendarToday, Icons.Filled.SwapVert),
            isAscending = sortOrder.isAscending,
            onOrderToggled = { ascending ->
                browserPreferences.folderSortOrder.set(if (ascending) SortOrder.Ascending else SortOrder.Descending)
            },
            getLabelForSort = { name, _ ->
                when (name) {
                    FolderSortType.Title.displayName -> Pair("A-Z", "Z-A")
                    FolderSortType.Date.displayName -> Pair("Oldest", "Newest")
                    else -> Pair("Smallest", "Largest")
                }
            },
        )
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun FolderListTopBar(
        context: Context,
        selectionManager: SelectionManager<VideoFolder, String>,
        isSearching: androidx.compose.runtime.MutableState<Boolean>,
        searchQuery: androidx.compose.runtime.MutableState<String>,
        showSortDialog: androidx.compose.runtime.MutableState<Boolean>,
        viewModel: FolderListViewModel,
        foldersPreferences: FoldersPreferences,
    ) {
        val scope = rememberCoroutineScope()
        val backStack = LocalBackStack.current
        val showDeleteDialog = remember { mutableStateOf(false) }
        DeleteConfirmationDialog(
            isOpen = showDeleteDialog.value,
            title = stringResource(R.string.folder_list_delete_title, selectionManager.selectedCount),
            message = stringResource(R.string.browser_delete_message),
            onConfirm = {
                val selected = selectionManager.getSelectedItems()
                scope.launch(Dispatchers.Main) {
                    val (deleted, _) = deleteSelectedFolders(context, viewModel, selected)
                    selectionManager.clear()
                    Toast.makeText(context, context.getString(R.string.browser_deleted_count, deleted), Toast.LENGTH_SHORT).show()
                }
            },
            onDismiss = { showDeleteDialog.value = false },
        )
        when {
            selectionManager.isInSelectionMode -> TopAppBar(
                title = { Text(stringResource(R.string.browser_selected_count, selectionManager.selectedCount)) },
                navigationIcon = { IconButton(onClick = { selectionManager.clear() }, content = closeIconLambda) },
                actions = {
                    IconButton(onClick = { selectionManager.selectAll() }) {
                        Icon(Icons.Filled.SelectAll, stringResource(R.string.select_all))
                    }
                    IconButton(onClick = { scope.launch { playSelectedFolders(selectionManager, context) } }) {
                        Icon(Icons.Filled.PlayArrow, stringResource(R.string.browser_play_selected))
                    }
                    IconButton(onClick = { scope.launch { shareSelectedVideos(selectionManager, context) } }) {
                        Icon(Icons.Filled.Share, stringResource(R.string.generic_share))
                    }
                    IconButton(onClick = { blacklistSelectedFolders(selectionManager, foldersPreferences, viewModel, context) }) {
                        Icon(Icons.Filled.Block, stringResource(R.string.pref_folders_blacklist))
                    }
                    IconButton(onClick = { showDeleteDialog.value = true }) {
                        Icon(Icons.Filled.Delete, stringResource(R.string.delete_confirmation_delete_button))
                    }
                },
            )
            isSearching.value -> TopAppBar(
                title = {
                    TextField(
                        value = searchQuery.value,
                        onValueChange = { searchQuery.value = it },
                        placeholder = { Text(stringResource(R.string.folder_list_search_placeholder)) },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    )
                },
                actions = {
                    IconButton(onClick = {
                        isSearching.value = false
                        searchQuery.value = ""
                    }) {
                        Icon(Icons.Filled.Close, stringResource(R.string.folder_list_cancel_desc))
                    }
                },
            )
            else -> TopAppBar(
                title = { Text(stringResource(R.string.main_tab_folders)) },
                actions = {
                    IconButton(onClick = { isSearching.value = true }) {
                        Icon(Icons.Filled.Search, stringResource(R.string.folder_list_search_desc))
                    }
                    IconButton(onClick = { showSortDialog.value = true }, content = sortIconLambda)
                    IconButton(onClick = { backStack.add(FileSystemBrowserRootScreen) }) {
                        Icon(Icons.Filled.AccountTree, stringResource(R.string.filesystem_browse))
                    }
                    IconButton(onClick = { refreshFolderList(viewModel) }) {
                        Icon(Icons.Filled.Refresh, stringResource(R.string.browser_refresh))
                    }
                },
            )
        }
    }
}

/** Orders folders by the chosen field; names ignore case. */
internal fun sortFolders(folders: List<VideoFolder>, sortType: FolderSortType, sortOrder: SortOrder): List<VideoFolder> {
    val comparator = when (sortType) {
        FolderSortType.Title -> compareBy<VideoFolder> { it.name.lowercase(Locale.ROOT) }
        FolderSortType.Date -> compareBy { it.lastModified }
        FolderSortType.Size -> compareBy { it.totalSize }
    }
    return folders.sortedWith(if (sortOrder.isAscending) comparator else comparator.reversed())
}

/** Folders whose name, or one of whose videos' names, contains [query] (ignoring case). */
internal suspend fun searchFoldersAndVideos(context: Context, query: String): List<VideoFolder> {
    val needle = query.trim()
    val folders = MediaFileRepository.getVideoFolders(context)
    val byVideo = MediaFileRepository.getVideosForBuckets(context, folders.map { it.bucketId }.toSet())
        .filter { it.displayName.contains(needle, ignoreCase = true) }
        .map { it.bucketId }
        .toSet()
    return folders.filter { it.name.contains(needle, ignoreCase = true) || it.bucketId in byVideo }
}
