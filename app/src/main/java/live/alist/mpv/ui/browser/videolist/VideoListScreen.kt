/*
 * Shows one folder's videos from a per-bucket VideoListViewModel in a pull-to-refresh list of
 * cards, sorted by the type and order stored in BrowserPreferences. Tapping a card plays it, or
 * toggles it while a selection exists, and a long press toggles it. While anything is selected,
 * the top bar swaps to actions that play, show info, rename, delete, add to a playlist or share
 * the selected videos. The dialogs read the selection at each recomposition. The sort dialog
 * writes straight to preferences, which recomposes the screen with the new order.
 */
package live.alist.mpv.ui.browser.videolist

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material.icons.filled.Title
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import live.alist.mpv.R
import live.alist.mpv.domain.media.model.Video
import live.alist.mpv.preferences.BrowserPreferences
import live.alist.mpv.preferences.SortOrder
import live.alist.mpv.preferences.VideoSortType
import live.alist.mpv.preferences.preference.collectAsState
import live.alist.mpv.presentation.Screen
import live.alist.mpv.ui.browser.cards.VideoCard
import live.alist.mpv.ui.browser.cards.VideoCardUiConfig
import live.alist.mpv.ui.browser.components.addToPlaylistIconLambda
import live.alist.mpv.ui.browser.components.deleteIconLambda
import live.alist.mpv.ui.browser.components.renameIconLambda
import live.alist.mpv.ui.browser.components.backIconLambda
import live.alist.mpv.ui.browser.components.closeIconLambda
import live.alist.mpv.ui.browser.components.sortIconLambda
import live.alist.mpv.ui.browser.dialogs.AddToPlaylistDialog
import live.alist.mpv.ui.browser.dialogs.DeleteConfirmationDialog
import live.alist.mpv.ui.browser.dialogs.RenameDialog
import live.alist.mpv.ui.browser.dialogs.SortDialog
import live.alist.mpv.ui.browser.dialogs.VisibilityToggle
import live.alist.mpv.ui.browser.selection.rememberSelectionManager
import live.alist.mpv.ui.browser.states.EmptyState
import live.alist.mpv.ui.mediainfo.MediaInfoActivity
import live.alist.mpv.ui.player.PlayerActivity
import live.alist.mpv.ui.utils.LocalBackStack
import live.alist.mpv.ui.utils.popSafely
import live.alist.mpv.utils.media.MediaUtils
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The videos of one folder: tap plays, long press selects (play the selection as a playlist, or
 * share it), sort and pull to refresh.
 */
@Serializable
data class VideoListScreen(val bucketId: String, val folderName: String) : Screen {
    /**
     * TopAppBar needs the experimental Material 3 opt-in.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val context = LocalContext.current
        val backStack = LocalBackStack.current
        // Keying by bucketId gives each folder its own ViewModel instance, so two folders under
        // the same owner never share one list. bucketId is also the constructor parameter.
        val viewModel: VideoListViewModel = koinViewModel(key = "videos:$bucketId") { parametersOf(bucketId) }
        val browserPreferences: BrowserPreferences = koinInject()
        val videos by viewModel.videos.collectAsStateWithLifecycle()
        val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
        // These are live preference values, so a change made in the sort dialog recomposes the
        // screen and re-sorts the list.
        val sortType by browserPreferences.videoSortType.collectAsState()
        val sortOrder by browserPreferences.videoSortOrder.collectAsState()
        val showSizeChip by browserPreferences.showSizeChip.collectAsState()
        val showSortDialog = remember { mutableStateOf(false) }
        val showAddToPlaylist = remember { mutableStateOf(false) }
        val showDeleteDialog = remember { mutableStateOf(false) }
        val showRenameDialog = remember { mutableStateOf(false) }
        // The delete and rename calls are suspend functions, so they run in this scope, which is
        // tied to the composition.
        val scope = rememberCoroutineScope()

        // The whole list is re-sorted on every recomposition of Content.
        val shown = sortVideos(videos, sortType, sortOrder)
        // Keys are video ids, so a selection survives a refresh that returns the same ids. Passing
        // the sorted list makes getSelectedItems return videos in on-screen order.
        val selectionManager = rememberSelectionManager(shown) { it.video.id }
        val uiConfig = VideoCardUiConfig(showSize = showSizeChip)

        Scaffold(
            topBar = {
                if (selectionManager.isInSelectionMode) {
                    // The close button clears the selection. Selection mode just means that
                    // something is selected, so clearing returns to the folder bar.
                    TopAppBar(
                        title = { Text(stringResource(R.string.browser_selected_count, selectionManager.selectedCount)) },
                        navigationIcon = { IconButton(onClick = { selectionManager.clear() }, content = closeIconLambda) },
                        actions = {
                            IconButton(onClick = { selectionManager.selectAll() }) {
                                Icon(Icons.Filled.SelectAll, stringResource(R.string.select_all))
                            }
                            IconButton(onClick = {
                                playVideos(context, selectionManager.getSelectedItems().map { it.video })
                                selectionManager.clear()
                            }) {
                                Icon(Icons.Filled.PlayArrow, stringResource(R.string.browser_play_selected))
                            }
                            if (selectionManager.selectedCount == 1) {
                                // Info and rename appear only when exactly one video is selected,
                                // because both act on a single file. single() matches that count
                                // of 1.
                                IconButton(onClick = {
                                    val video = selectionManager.getSelectedItems().single().video
                                    context.startActivity(Intent(context, MediaInfoActivity::class.java).setData(video.uri))
                                }) {
                                    Icon(Icons.Filled.Info, stringResource(R.string.media_info_title))
                                }
                                // This only opens the dialog. The file to rename is taken from the
                                // selection when RenameDialog is built.
                                IconButton(onClick = { showRenameDialog.value = true }, content = renameIconLambda)
                            }
                            IconButton(onClick = { showDeleteDialog.value = true }, content = deleteIconLambda)
                            IconButton(onClick = { showAddToPlaylist.value = true }, content = addToPlaylistIconLambda)
                            IconButton(onClick = { MediaUtils.shareVideos(context, selectionManager.getSelectedItems().map { it.video }) }) {
                                Icon(Icons.Filled.Share, stringResource(R.string.generic_share))
                            }
                        },
                    )
                } else {
                    // Back pops the back stack through popSafely, and the action opens SortDialog.
                    TopAppBar(
                        title = { Text(folderName) },
                        navigationIcon = { IconButton(onClick = { backStack.popSafely() }, content = backIconLambda) },
                        actions = { IconButton(onClick = { showSortDialog.value = true }, content = sortIconLambda) },
                    )
                }
            },
        ) { padding ->
            PullToRefreshBox(
                isRefreshing = isLoading,
                onRefresh = { viewModel.refresh() },
                modifier = Modifier.padding(padding).fillMaxSize(),
            ) {
                // While the first load runs, isLoading is true and the list is empty. The refresh
                // indicator then shows over an empty LazyColumn instead of the "no videos"
                // message.
                if (!isLoading && shown.isEmpty()) {
                    EmptyState(
                        icon = Icons.Filled.VideoLibrary,
                        title = stringResource(R.string.video_list_no_videos_title),
                        message = stringResource(R.string.video_list_no_videos_message),
                    )
                } else {
                    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 16.dp)) {
                        // Keying items by video id lets cards keep their state when a new sort
                        // reorders them.
                        items(shown, key = { it.video.id }) { info ->
                            VideoCard(
                                video = info.video,
                                videoPlayback = info.progressPercentage,
                                isSelected = selectionManager.isSelected(info),
                                uiConfig = uiConfig,
                                onClick = {
                                    if (selectionManager.isInSelectionMode) {
                                        // Deselecting the last item this way ends selection mode.
                                        selectionManager.toggle(info)
                                    } else {
                                        MediaUtils.playFile(info.video, context)
                                    }
                                },
                                onLongClick = { selectionManager.toggle(info) },
                            )
                        }
                    }
                }
            }
        }

        // The title counts the current selection. Confirm copies the selected videos before
        // launching, so the delete uses what was selected at that moment. The failed count in the
        // returned pair is discarded, and only the deleted count is toasted.
        DeleteConfirmationDialog(
            isOpen = showDeleteDialog.value,
            title = stringResource(R.string.video_list_delete_title, selectionManager.selectedCount),
            message = stringResource(R.string.browser_delete_message),
            onConfirm = {
                val selected = selectionManager.getSelectedItems().map { it.video }
                scope.launch(Dispatchers.Main) {
                    // deleteVideos also starts a list refresh itself.
                    val (deleted, _) = viewModel.deleteVideos(selected)
                    selectionManager.clear()
                    Toast.makeText(context, context.getString(R.string.browser_deleted_count, deleted), Toast.LENGTH_SHORT).show()
                }
            },
            onDismiss = { showDeleteDialog.value = false },
        )

        // This is null unless exactly one item is selected, which keeps the rename dialog hidden
        // in every other case.
        val renaming = selectionManager.getSelectedItems().singleOrNull()?.video
        // The name is split at its last dot. "clip.final.mp4" gives initialName "clip.final" and
        // extension ".mp4". A name with no dot gives the whole name and a null extension.
        RenameDialog(
            visible = showRenameDialog.value && renaming != null,
            onDismiss = { showRenameDialog.value = false },
            onConfirm = { newName ->
                if (renaming != null) {
                    // A false result (the name is taken or renameTo failed) keeps the selection
                    // and shows a toast. On success the selection is cleared and the ViewModel has
                    // already refreshed the list.
                    scope.launch(Dispatchers.Main) {
                        if (viewModel.renameVideo(renaming, newName)) {
                            selectionManager.clear()
                        } else {
                            Toast.makeText(context, context.getString(R.string.video_list_rename_failed), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            },
            initialName = renaming?.displayName?.substringBeforeLast('.').orEmpty(),
            fileName = renaming?.displayName.orEmpty(),
            extension = renaming?.displayName?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() }?.let { ".$it" },
        )

        // The videos list is rebuilt from the selection at each recomposition, and a successful
        // add clears the selection.
        AddToPlaylistDialog(
            isOpen = showAddToPlaylist.value,
            videos = selectionManager.getSelectedItems().map { it.video },
            onDismiss = { showAddToPlaylist.value = false },
            onAdded = { selectionManager.clear() },
        )

        // A picked name is mapped back to a VideoSortType by display name. find takes the first
        // match, and a name that matches nothing changes nothing.
        SortDialog(
            isOpen = showSortDialog.value,
            onDismiss = { showSortDialog.value = false },
            title = stringResource(R.string.sort_dialog_title),
            sortByText = sortType.getDisplayName(),
            onSortBySelected = { name ->
                VideoSortType.entries.find { it.getDisplayName() == name }?.let { browserPreferences.videoSortType.set(it) }
            },
            sortByTitles = VideoSortType.entries.map { it.getDisplayName() },
            sortIcons = listOf(Icons.Filled.Title, Icons.Filled.AccessTime, Icons.Filled.CalendarToday, Icons.Filled.SwapVert),
            isAscending = sortOrder.isAscending,
            onOrderToggled = { ascending ->
                browserPreferences.videoSortOrder.set(if (ascending) SortOrder.Ascending else SortOrder.Descending)
            },
            getLabelForSort = { name, _ ->
                when (name) {
                    // These are the labels for the ascending and descending ends of each type. Any
                    // name not matched above, Size included, gets Smallest/Largest.
                    VideoSortType.Title.getDisplayName() -> Pair("A-Z", "Z-A")
                    VideoSortType.Duration.getDisplayName() -> Pair("Shortest", "Longest")
                    VideoSortType.Date.getDisplayName() -> Pair("Oldest", "Newest")
                    else -> Pair("Smallest", "Largest")
                }
            },
            visibilityToggles = listOf(
                VisibilityToggle(
                    label = stringResource(R.string.video_list_visibility_size),
                    checked = showSizeChip,
                    onCheckedChange = { browserPreferences.showSizeChip.set(it) },
                ),
            ),
        )
    }
}

/**
 * Builds one comparator per sort type and reverses it for descending. Titles are compared in
 * lowercase under Locale.ROOT, so "b.mp4" falls between "A.mp4" and "C.mp4" whatever the device
 * locale is. sortedWith is stable, so equal keys keep their input order in both directions.
 */
internal fun sortVideos(videos: List<VideoWithPlaybackInfo>, sortType: VideoSortType, sortOrder: SortOrder): List<VideoWithPlaybackInfo> {
    val comparator = when (sortType) {
        VideoSortType.Title -> compareBy<VideoWithPlaybackInfo> { it.video.displayName.lowercase(Locale.ROOT) }
        VideoSortType.Duration -> compareBy { it.video.duration }
        VideoSortType.Date -> compareBy { it.video.dateModified }
        VideoSortType.Size -> compareBy { it.video.size }
    }
    return videos.sortedWith(if (sortOrder.isAscending) comparator else comparator.reversed())
}

/** One video plays alone; several play as a playlist starting at the first. */
internal fun playVideos(context: Context, videos: List<Video>) {
    // An empty selection does nothing.
    if (videos.isEmpty()) return
    if (videos.size == 1) {
        MediaUtils.playFile(videos.first(), context)
        return
    }
    // Several videos launch PlayerActivity directly. The first URI becomes the intent data, every
    // URI goes in the playlist extra, and playlist_index 0 starts playback at the first. The
    // receiving activity has to use these exact extra names.
    val intent = Intent(Intent.ACTION_VIEW, videos.first().uri).apply {
        setClass(context, PlayerActivity::class.java)
        putExtra("internal_launch", true)
        putParcelableArrayListExtra("playlist", ArrayList(videos.map { it.uri }))
        putExtra("playlist_index", 0)
        putExtra("launch_source", "playlist")
    }
    context.startActivity(intent)
}
