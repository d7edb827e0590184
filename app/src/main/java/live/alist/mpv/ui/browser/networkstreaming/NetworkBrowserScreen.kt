/*
 * Shows one folder of a network connection as a listing the user can search, sort, filter and
 * open. NetworkBrowserScreen.Content collects files and loading state from its view model and
 * layout choices from preferences, filters them by search text and type chips, and passes the
 * result to NetworkBrowserContent. That composable sorts the files, splits them into folder and
 * file sections or mixed rows, and lays them out as a list or a grid. It also keeps a parallel
 * list of videos for each lazy item, so thumbnails for the visible items are generated once
 * scrolling pauses. Helpers classify files by MIME type and then extension, sort names in natural
 * order, normalize paths and build breadcrumbs, and NetworkSortDialog writes the preferences that
 * feed back into the listing.
 */
package live.alist.mpv.ui.browser.networkstreaming

import android.app.Application
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ViewList
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material.icons.filled.Title
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.delay
import live.alist.mpv.R
import live.alist.mpv.database.dao.NetworkConnectionDao
import live.alist.mpv.domain.browser.PathComponent
import live.alist.mpv.domain.media.model.Video
import live.alist.mpv.domain.network.NetworkConnection
import live.alist.mpv.domain.network.NetworkFile
import live.alist.mpv.domain.thumbnail.ThumbnailRepository
import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.preferences.BrowserPreferences
import live.alist.mpv.preferences.FolderSortType
import live.alist.mpv.preferences.MediaLayoutMode
import live.alist.mpv.preferences.NetworkItemOrder
import live.alist.mpv.preferences.SortOrder
import live.alist.mpv.preferences.preference.collectAsState
import live.alist.mpv.presentation.components.pullrefresh.PullRefreshBox
import live.alist.mpv.ui.browser.LocalNavigationBarHeight
import live.alist.mpv.ui.browser.cards.NetworkFileTypeFilter
import live.alist.mpv.ui.browser.dialogs.GridColumnSelector
import live.alist.mpv.ui.browser.dialogs.SortDialog
import live.alist.mpv.ui.browser.dialogs.ViewModeSelector
import live.alist.mpv.ui.browser.dialogs.VisibilityToggle
import live.alist.mpv.ui.browser.states.EmptyState
import my.nanihadesuka.compose.LazyColumnScrollbar
import my.nanihadesuka.compose.ScrollbarSettings
import org.koin.compose.koinInject
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.serialization.Serializable
import live.alist.mpv.presentation.Screen
import live.alist.mpv.ui.browser.cards.NetworkFolderCard
import live.alist.mpv.ui.browser.cards.NetworkGenericFileCard
import live.alist.mpv.ui.browser.cards.NetworkVideoCard
import live.alist.mpv.ui.browser.components.backIconLambda
import live.alist.mpv.ui.browser.filesystem.BreadcrumbNavigation
import live.alist.mpv.ui.browser.networkstreaming.viewer.NetworkImageViewer
import live.alist.mpv.ui.utils.LocalBackStack
import live.alist.mpv.ui.utils.popSafely
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The five extension sets are read only by classifyNetworkFileType, and only when the MIME type
 * gives no answer. They are checked in the order video, audio, image, subtitle, document, so an
 * extension listed in two sets would take the earlier one. The extension is lowercased before
 * lookup, so every entry here must be lowercase to match.
 */
private val videoExtensions = setOf(
    "mp4", "m4v", "mkv", "avi", "mov", "wmv", "flv", "webm", "mpeg", "mpg", "3gp", "ts", "m2ts", "mts", "rmvb", "ogv", "ogm", "vob", "asf", "divx", "f4v", "mxf", "mpv", "m2v", "hevc", "h265", "265", "iso",
)

private val audioExtensions = setOf(
    "mp3", "aac", "m4a", "flac", "wav", "ogg", "opus", "wma", "amr", "ape", "alac", "aiff", "mid", "midi",
)

/**
 * An "image/svg+xml" MIME type already resolves to Image through the image/ prefix. The "svg"
 * entry here covers SVG files served without a usable MIME type.
 */
private val imageExtensions = setOf(
    "jpg", "jpeg", "png", "gif", "bmp", "webp", "avif", "heic", "heif", "tif", "tiff", "svg",
)

private val subtitleExtensions = setOf(
    "srt", "ass", "ssa", "vtt", "sub", "idx", "sup", "ttml", "stl", "lrc",
)

/**
 * These extensions cover files whose MIME type is missing or generic, such as
 * "application/octet-stream". A ".json" file with an "application/json" MIME type is classified as
 * a Document before this set is consulted.
 */
private val documentExtensions = setOf(
    "pdf", "txt", "md", "rtf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "csv", "json", "xml", "yml", "yaml", "html", "htm",
)

/**
 * Receives a listing that the caller has already searched and type-filtered, then only sorts,
 * groups and lays it out. isLoading, errorMessage and an empty listing each replace the list with
 * a full-screen state. Clicks go through openNetworkFile to the callbacks, which receive the
 * sorted video or image list. connectionId is used only to fetch the connection for cards and
 * thumbnails, and folderCacheKey names this folder to the thumbnail repository.
 */
@Composable
fun NetworkBrowserContent(
    files: List<NetworkFile>,
    connectionId: Long,
    folderCacheKey: String,
    isLoading: Boolean,
    isRefreshing: MutableState<Boolean>,
    errorMessage: String?,
    onRefresh: suspend () -> Unit,
    onDirectoryClick: (NetworkFile) -> Unit,
    onVideoClick: (NetworkFile, List<NetworkFile>) -> Unit,
    onImageClick: (NetworkFile, List<NetworkFile>) -> Unit,
    onLongClick: (NetworkFile) -> Unit,
    onFileClick: (NetworkFile) -> Unit,
    isSearching: Boolean,
    searchQuery: String,
    sortType: FolderSortType,
    sortOrder: SortOrder,
    itemOrder: NetworkItemOrder,
    layoutMode: MediaLayoutMode,
    columns: Int,
    videoColumns: Int,
    modifier: Modifier = Modifier,
) {
    // The DAO is used only to resolve connectionId to the connection that the cards and the
    // thumbnail map need.
    val networkConnectionDao: NetworkConnectionDao = koinInject()
    // This state is local to the composable and starts as null on every new composition. The
    // thumbnail map below is keyed on it, so that map is rebuilt once the lookup completes.
    var connection by remember { mutableStateOf<NetworkConnection?>(null) }

    // This reloads when connectionId changes. Until the DAO returns, connection is null and cards
    // receive null.
    LaunchedEffect(connectionId) {
        connection = networkConnectionDao.getConnectionById(connectionId)
    }

    val context = LocalContext.current
    // The view model comes from the androidx viewModel() factory, built with the Application
    // context and scoped to the nearest ViewModelStoreOwner. Here it only builds the Video objects
    // used for thumbnails.
    val viewModel: NetworkStreamingViewModel = viewModel(
        factory = NetworkStreamingViewModel.factory(context.applicationContext as Application),
    )

    val thumbnailRepository: ThumbnailRepository = koinInject()
    val appearancePreferences: AppearancePreferences = koinInject()
    // When this preference is false, thumbnailVideos and videosByItem both stay empty, so the
    // prefetch effect never starts any generation.
    val showVideoThumbnails by appearancePreferences.showNetworkThumbnails.collectAsState()

    // Branch order sets priority: loading beats an error, and an error beats an empty listing.
    when {
        isLoading -> {
            // The spinner's box is padded 80 dp at the bottom, so it sits above the true centre,
            // unlike the error and empty boxes, which have no padding.
            Box(
                modifier = modifier.fillMaxSize().padding(bottom = 80.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(48.dp),
                    color = MaterialTheme.colorScheme.primary,
                )
            }
        }
        errorMessage != null -> {
            Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The raw errorMessage text is shown as the body of the empty state, under a fixed
                // title.
                EmptyState(
                    icon = Icons.Filled.Folder,
                    title = stringResource(R.string.network_browser_error_loading_files),
                    message = errorMessage,
                )
            }
        }
        files.isEmpty() -> {
            Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // Search mode only changes the icon and the title. The file list itself is already
                // filtered by the caller.
                val icon = if (isSearching) Icons.Filled.Search else Icons.Filled.Folder
                val title = if (isSearching) stringResource(R.string.network_browser_no_results_title) else stringResource(R.string.network_browser_empty_folder_title)
                // The query appears in the message only when searching with a non-blank query.
                // Otherwise the empty-folder text is shown.
                val message = if (isSearching && searchQuery.isNotBlank()) {
                    stringResource(R.string.network_browser_no_results_message, searchQuery)
                } else {
                    stringResource(R.string.network_browser_empty_folder_message)
                }
                EmptyState(icon = icon, title = title, message = message)
            }
        }
        else -> {
            // The keys cover every input of the sort, so the list is sorted again only when the
            // files or a sort setting changes. FoldersFirst and VideosFirst both use the grouped
            // sort, which places folders first. VideosFirst then reverses the sections by emitting
            // the file section before the folder section.
            val sortedFiles = remember(files, itemOrder, sortType, sortOrder) {
                val list = if (itemOrder == NetworkItemOrder.Mixed) {
                    files.sortNetworkFilesMixed(sortType, sortOrder)
                } else {
                    files.sortNetworkFilesGrouped(sortType, sortOrder)
                }
                list
            }
            // filter keeps the sorted order, so the video and image lists handed to click
            // callbacks follow the on-screen sort.
            val directories = remember(sortedFiles) { sortedFiles.filter { it.isDirectory } }
            val contentFiles = remember(sortedFiles) { sortedFiles.filterNot { it.isDirectory } }
            // videoFiles and imageFiles are subsets of contentFiles. Files classified as Audio,
            // Subtitle, Document or Other are in neither list, so they open through onFileClick.
            val videoFiles = remember(contentFiles) {
                contentFiles.filter { classifyNetworkFileType(it) == NetworkFileTypeFilter.Video }
            }
            val imageFiles = remember(contentFiles) {
                contentFiles.filter { classifyNetworkFileType(it) == NetworkFileTypeFilter.Image }
            }

            // Any layout mode other than GRID is drawn as a list.
            val isGridMode = layoutMode == MediaLayoutMode.GRID
            // chunked throws for sizes below 1, so both counts are clamped to at least 1.
            val folderColumns = if (columns < 1) 1 else columns
            val fileColumns = if (videoColumns < 1) 1 else videoColumns
            // Any item order other than Mixed and VideosFirst takes the folders-first layout
            // below.
            val isMixedOrder = itemOrder == NetworkItemOrder.Mixed
            val isVideosFirst = itemOrder == NetworkItemOrder.VideosFirst
            // Mixed rows hold folders and files together, so they use the smaller column count.
            // For example, 3 folder columns and 2 file columns give 2.
            val sharedColumns = minOf(folderColumns, fileColumns).takeIf { it > 0 } ?: 1
            // Each chunk holds at most sharedColumns files, and only the last can be shorter. For
            // example, 7 files in 3 columns give rows of 3, 3 and 1.
            val mixedRows = remember(sortedFiles, sharedColumns) { sortedFiles.chunked(sharedColumns) }
            val mixedRowCount = mixedRows.size
            // Folder rows and file rows are chunked separately, so in grouped grid mode each
            // section can have its own column count.
            val folderRows = remember(directories, folderColumns) { directories.chunked(folderColumns) }
            val fileRows = remember(contentFiles, fileColumns) { contentFiles.chunked(fileColumns) }

            // The section shown first gets the smaller top padding on its header.
            val folderHeaderTopPadding = if (isVideosFirst) 16.dp else 8.dp
            val filesHeaderTopPadding = if (isVideosFirst) 8.dp else 16.dp

            val listState = rememberLazyListState()
            // The thumbnail target is 160 dp wide in grid mode and 128 dp in list mode, rounded to
            // whole pixels at the current density.
            val thumbWidthPx = with(LocalDensity.current) { (if (isGridMode) 160.dp else 128.dp).roundToPx() }
            // The height keeps a 16:9 ratio. At 160 dp and density 2 the width is 320 px, so the
            // height is 180 px.
            val thumbHeightPx = (thumbWidthPx / (16f / 9f)).toInt()

            // The map stays empty until the connection is loaded, so no thumbnails are requested
            // before then. Files whose getThumbnailVideo call throws are left out of the map.
            val thumbnailVideos = remember(showVideoThumbnails, videoFiles, connection) {
                // The delegated state is copied into a local val so that Kotlin can smart-cast it
                // to non-null inside the block.
                val currentConnection = connection
                if (showVideoThumbnails && currentConnection != null) {
                    // The map is keyed by file path, and videoFor and videosFor look entries up by
                    // that same path.
                    buildMap<String, Video> {
                        videoFiles.forEach { file ->
                            runCatching { viewModel.getThumbnailVideo(currentConnection, file) }.getOrNull()
                                ?.let { put(file.path, it) }
                        }
                    }
                } else {
                    emptyMap()
                }
            }

            // One entry per lazy item, headers included, holding the videos that item shows.
            val videosByItem = remember(
                sortedFiles, directories, contentFiles, videoFiles, isGridMode, isMixedOrder, isVideosFirst,
                mixedRows, folderRows, fileRows, thumbnailVideos, showVideoThumbnails,
            ) {
                // Thumbnails that are off, or a map that came out empty, produce an empty list,
                // and the prefetch below then reads nothing. Each branch mirrors one branch of the
                // LazyColumn, because the list is indexed by lazy item index.
                if (showVideoThumbnails && thumbnailVideos.isNotEmpty()) {
                    buildList<List<Video>> {
                        if (isGridMode) {
                            if (isMixedOrder) {
                                // The mixed grid has no headers, so entry i holds the videos of
                                // mixedRows[i]. A row of 2 folders and 1 video with a built
                                // thumbnail yields a single video.
                                mixedRows.forEach { add(videosFor(thumbnailVideos, it)) }
                            } else if (isVideosFirst) {
                                // These empty entries stand for section headers. This branch must
                                // push entries in the same order as fileGridSection then
                                // folderGridSection, so each index matches the lazy item at that
                                // index.
                                if (contentFiles.isNotEmpty()) add(emptyList())
                                // Each file row contributes the videos among its files whose
                                // thumbnail Video was built. A row of 3 files that holds 2 such
                                // videos yields 2.
                                fileRows.forEach { add(videosFor(thumbnailVideos, it)) }
                                if (directories.isNotEmpty()) add(emptyList())
                                // Folder rows still get an empty entry each, so the indexes after
                                // them stay aligned with the lazy items.
                                folderRows.forEach { _ -> add(emptyList()) }
                            } else {
                                // The same order as the else branch in the LazyColumn: a folder
                                // header, folder rows, a file header, then file rows. Folder rows
                                // never carry videos.
                                if (directories.isNotEmpty()) add(emptyList())
                                folderRows.forEach { _ -> add(emptyList()) }
                                if (contentFiles.isNotEmpty()) add(emptyList())
                                fileRows.forEach { add(videosFor(thumbnailVideos, it)) }
                            }
                        } else if (isMixedOrder) {
                            // Mixed list mode has no headers, so index i here is sortedFiles[i].
                            sortedFiles.forEach { file ->
                                add(videoFor(thumbnailVideos, file)?.let { listOf(it) } ?: emptyList())
                            }
                        } else if (isVideosFirst) {
                            // List mode emits one entry per file, not per row. It must stay
                            // aligned with fileListSection then folderListSection.
                            if (contentFiles.isNotEmpty()) add(emptyList())
                            // Entries here are per file because list mode draws one lazy item per
                            // file. A non-video file, or a video with no built thumbnail, gets an
                            // empty entry.
                            contentFiles.forEach { file ->
                                add(videoFor(thumbnailVideos, file)?.let { listOf(it) } ?: emptyList())
                            }
                            if (directories.isNotEmpty()) add(emptyList())
                            directories.forEach { _ -> add(emptyList()) }
                        } else {
                            if (directories.isNotEmpty()) add(emptyList())
                            directories.forEach { _ -> add(emptyList()) }
                            if (contentFiles.isNotEmpty()) add(emptyList())
                            contentFiles.forEach { file ->
                                add(videoFor(thumbnailVideos, file)?.let { listOf(it) } ?: emptyList())
                            }
                        }
                    }
                } else {
                    emptyList()
                }
            }

            // derivedStateOf re-reads layoutInfo on every scroll frame. Readers are only notified
            // when the resulting list changes, so the effect below restarts only when the set of
            // visible videos changes.
            val thumbnailPrefetchVideos by remember(videosByItem, listState) {
                derivedStateOf<List<Video>> {
                    if (videosByItem.isEmpty()) {
                        emptyList()
                    } else {
                        // These are lazy item indexes, and headers count as items. This is why
                        // videosByItem has an entry for every header.
                        val visibleIndexes = listState.layoutInfo.visibleItemsInfo.map { it.index }
                        // Clamping keeps subList inside bounds while layout info is stale. With 10
                        // entries and visible indexes 8..12, this reads entries 8 and 9. With no
                        // visible items it reads only entry 0.
                        val firstIndex = (visibleIndexes.minOrNull() ?: 0).coerceAtMost(videosByItem.size)
                        // When nothing is visible, lastIndex falls back to firstIndex. It is never
                        // below firstIndex, so subList never receives a reversed range.
                        val lastIndex = (visibleIndexes.maxOrNull() ?: firstIndex).coerceAtLeast(firstIndex)
                        // For visible items 3 to 5 out of 10 entries, this reads entries 3, 4 and
                        // 5 and flattens them in item order. Videos that share a URI string are
                        // kept once.
                        videosByItem.subList(firstIndex, (lastIndex + 1).coerceAtMost(videosByItem.size))
                            .flatten()
                            .distinctBy { it.uri.toString() }
                    }
                }
            }

            // The pixel sizes are keys, so switching between grid (160 dp) and list (128 dp)
            // restarts generation at the new size for the same visible videos.
            LaunchedEffect(thumbnailPrefetchVideos, showVideoThumbnails, thumbWidthPx, thumbHeightPx) {
                if (showVideoThumbnails && thumbnailPrefetchVideos.isNotEmpty()) {
                    // Short pause before generating thumbnails for the visible items.
                    delay(300L)
                    // A new visible set before the 300 ms delay ends cancels this run, so
                    // generation starts only once scrolling settles on a set.
                    thumbnailRepository.startFolderThumbnailGeneration(
                        folderCacheKey,
                        thumbnailPrefetchVideos,
                        thumbWidthPx,
                        thumbHeightPx,
                    )
                }
            }

            // The listing counts as at the top only when item 0 is first and not scrolled at all.
            // A partly scrolled first item counts as away from the top.
            val isAtTop by remember(listState) {
                derivedStateOf { listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0 }
            }
            // For example, a grid of 25 folders in 3 columns and 10 files in 2 columns gives 9 + 5
            // = 14 rows, so the scrollbar stays hidden. The same listing in list mode counts 35
            // items and shows it.
            val hasEnoughItems = if (isGridMode) {
                // Grid mode counts rows and list mode counts items. Headers are not counted.
                if (isMixedOrder) mixedRowCount > 20 else folderRows.size + fileRows.size > 20
            } else {
                if (isMixedOrder) sortedFiles.size > 20 else directories.size + contentFiles.size > 20
            }
            // The scrollbar fades in over 200 ms only after scrolling away from the top, and only
            // for listings longer than 20 rows or items.
            val scrollbarAlpha by animateFloatAsState(
                targetValue = if (!isAtTop && hasEnoughItems) 1f else 0f,
                animationSpec = tween(durationMillis = 200),
                label = "scrollbarAlpha",
            )

            // A video or image click passes the clicked file along with every file of that type in
            // the current sorted listing.
            val openNetworkFile: (NetworkFile) -> Unit = { file ->
                when {
                    // Directories are checked first. classifyNetworkFileType returns null for them
                    // anyway, so they could not match the video or image branches.
                    file.isDirectory -> onDirectoryClick(file)
                    // Every video in the listing is passed, not only the visible ones, so the
                    // callback sees the full sorted set around the clicked file.
                    classifyNetworkFileType(file) == NetworkFileTypeFilter.Video -> onVideoClick(file, videoFiles)
                    classifyNetworkFileType(file) == NetworkFileTypeFilter.Image -> onImageClick(file, imageFiles)
                    else -> onFileClick(file)
                }
            }

            // The refresh box receives the shared isRefreshing state object, the suspend refresh
            // callback and the same list state that the LazyColumn scrolls.
            PullRefreshBox(
                isRefreshing,
                onRefresh,
                modifier.fillMaxSize(),
                lazyListState = listState,
            ) {
                val navigationBarHeight = LocalNavigationBarHeight.current
                // The outer box and the list's bottom content padding both use the navigation bar
                // height read from the composition local.
                Box(modifier = Modifier.fillMaxSize().padding(bottom = navigationBarHeight)) {
                    // The scrollbar thumb is 40% opaque at rest and fully opaque while dragged,
                    // each multiplied by the fading scrollbarAlpha, so at alpha 0 it cannot be
                    // seen.
                    LazyColumnScrollbar(
                        state = listState,
                        settings = ScrollbarSettings(
                            thumbUnselectedColor = MaterialTheme.colorScheme.primary.copy(alpha = scrollbarAlpha * 0.4f),
                            thumbSelectedColor = MaterialTheme.colorScheme.primary.copy(alpha = scrollbarAlpha),
                        ),
                    ) {
                        // In grid mode, rows are spaced 2 dp apart, while list items rely on their
                        // own 2 dp padding and sit top-aligned.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = listState,
                            contentPadding = PaddingValues(
                                start = 8.dp,
                                top = 8.dp,
                                end = 8.dp,
                                bottom = navigationBarHeight,
                            ),
                            verticalArrangement = if (isGridMode) Arrangement.spacedBy(2.dp) else Arrangement.Top,
                        ) {
                            // The four section builders are lambdas on LazyListScope, so the
                            // dispatch below can call them in either order. Each one emits a
                            // header only when its section is non-empty, which is the same rule
                            // videosByItem uses when it counts header entries.
                            val folderGridSection: LazyListScope.() -> Unit = {
                                if (directories.isNotEmpty()) {
                                    item {
                                        Text(
                                            text = stringResource(R.string.network_browser_folders),
                                            modifier = Modifier.padding(start = 8.dp, top = folderHeaderTopPadding, bottom = 8.dp),
                                            color = MaterialTheme.colorScheme.primary,
                                            style = MaterialTheme.typography.titleMedium,
                                        )
                                    }
                                    // chunked never yields an empty row, so the key always uses
                                    // the first folder's path. The prefix keeps folder row keys
                                    // apart from file and mixed row keys.
                                    itemsIndexed(
                                        folderRows,
                                        key = { index, row -> "network_folder_row_${row.firstOrNull()?.path ?: index}" },
                                    ) { _, row ->
                                        Row(modifier = Modifier.fillMaxWidth()) {
                                            for (file in row) {
                                                // Folder cards get no connection and no file list,
                                                // so FileCard passes its defaults of null and empty.
                                                FileCard(
                                                    file = file,
                                                    onClick = { onDirectoryClick(file) },
                                                    onLongClick = { onLongClick(file) },
                                                    modifier = Modifier.weight(1f).padding(4.dp),
                                                )
                                            }
                                            // chunked leaves the last row short, so spacers take
                                            // the empty cells and cards keep the same width as in
                                            // full rows. For example, 5 folders in 3 columns give
                                            // rows of 3 and 2, with 1 spacer.
                                            repeat(folderColumns - row.size) {
                                                Spacer(modifier = Modifier.weight(1f))
                                            }
                                        }
                                    }
                                }
                            }

                            // The file grid mirrors the folder grid, except that clicks go through
                            // openNetworkFile and cards receive the connection and contentFiles.
                            val fileGridSection: LazyListScope.() -> Unit = {
                                if (contentFiles.isNotEmpty()) {
                                    item {
                                        Text(
                                            text = stringResource(R.string.network_browser_files),
                                            modifier = Modifier.padding(start = 8.dp, top = filesHeaderTopPadding, bottom = 8.dp),
                                            color = MaterialTheme.colorScheme.primary,
                                            style = MaterialTheme.typography.titleMedium,
                                        )
                                    }
                                    itemsIndexed(
                                        fileRows,
                                        key = { index, row -> "network_video_row_${row.firstOrNull()?.path ?: index}" },
                                    ) { _, row ->
                                        Row(modifier = Modifier.fillMaxWidth()) {
                                            for (file in row) {
                                                // contentFiles is passed as files, and FileCard
                                                // forwards it only to the generic card used for
                                                // non-video files.
                                                FileCard(
                                                    file = file,
                                                    onClick = { openNetworkFile(file) },
                                                    files = contentFiles,
                                                    onLongClick = { onLongClick(file) },
                                                    modifier = Modifier.weight(1f).padding(4.dp),
                                                    connection = connection,
                                                )
                                            }
                                            // The empty cells of the last row are filled with
                                            // spacers up to fileColumns, which can differ from the
                                            // folder section's count.
                                            repeat(fileColumns - row.size) {
                                                Spacer(modifier = Modifier.weight(1f))
                                            }
                                        }
                                    }
                                }
                            }

                            // List headers start 16 dp from the edge, while grid headers start 8
                            // dp from it.
                            val folderListSection: LazyListScope.() -> Unit = {
                                if (directories.isNotEmpty()) {
                                    item {
                                        Text(
                                            text = stringResource(R.string.network_browser_folders),
                                            modifier = Modifier.padding(start = 16.dp, top = folderHeaderTopPadding, bottom = 8.dp),
                                            color = MaterialTheme.colorScheme.primary,
                                            style = MaterialTheme.typography.titleMedium,
                                        )
                                    }
                                    // Item keys are file paths, so paths must be unique within the
                                    // listing. Directories and contentFiles never share an entry.
                                    items(directories, key = { it.path }) { file ->
                                        FileListItem(
                                            file = file,
                                            modifier = Modifier.fillMaxWidth().padding(2.dp),
                                            onClick = { onDirectoryClick(file) },
                                            onLongClick = { onLongClick(file) },
                                        )
                                    }
                                }
                            }

                            val fileListSection: LazyListScope.() -> Unit = {
                                if (contentFiles.isNotEmpty()) {
                                    item {
                                        Text(
                                            text = stringResource(R.string.network_browser_files),
                                            modifier = Modifier.padding(start = 16.dp, top = filesHeaderTopPadding, bottom = 8.dp),
                                            color = MaterialTheme.colorScheme.primary,
                                            style = MaterialTheme.typography.titleMedium,
                                        )
                                    }
                                    // List items are keyed by path, while grid rows are keyed by a
                                    // prefixed first path, so switching layouts gives entirely
                                    // different keys.
                                    items(contentFiles, key = { it.path }) { file ->
                                        FileListItem(
                                            file = file,
                                            modifier = Modifier.fillMaxWidth().padding(2.dp),
                                            onClick = { openNetworkFile(file) },
                                            files = contentFiles,
                                            onLongClick = { onLongClick(file) },
                                            connection = connection,
                                        )
                                    }
                                }
                            }

                            // The dispatch covers six layouts: grid or list, each in mixed,
                            // videos-first or folders-first order. Every branch must emit items in
                            // the order its videosByItem branch assumes.
                            if (isGridMode) {
                                if (isMixedOrder) {
                                    // Mixed order
                                    itemsIndexed(
                                        mixedRows,
                                        key = { index, row -> "network_mixed_row_${row.firstOrNull()?.path ?: index}" },
                                    ) { _, row ->
                                        Row(modifier = Modifier.fillMaxWidth()) {
                                            // A folder in a mixed row opens through
                                            // openNetworkFile, which sends directories to
                                            // onDirectoryClick, just as the folder section does.
                                            for (file in row) {
                                                FileCard(
                                                    file = file,
                                                    onClick = { openNetworkFile(file) },
                                                    files = contentFiles,
                                                    onLongClick = { onLongClick(file) },
                                                    modifier = Modifier.weight(1f).padding(4.dp),
                                                    connection = connection,
                                                )
                                            }
                                            // Mixed rows pad with spacers up to sharedColumns, the
                                            // column count the rows were chunked with.
                                            repeat(sharedColumns - row.size) {
                                                Spacer(modifier = Modifier.weight(1f))
                                            }
                                        }
                                    }
                                } else if (isVideosFirst) {
                                    // Videos first order
                                    fileGridSection()
                                    // This is called second, so folders come after files. The
                                    // VideosFirst grid branch of videosByItem lists its entries in
                                    // the same order.
                                    folderGridSection()
                                } else {
                                    folderGridSection()
                                    fileGridSection()
                                }
                            } else if (isMixedOrder) {
                                // The mixed list has no headers and one item per file, keyed by
                                // path, in the order of sortedFiles.
                                items(sortedFiles, key = { it.path }) { file ->
                                    FileListItem(
                                        file = file,
                                        modifier = Modifier.fillMaxWidth().padding(2.dp),
                                        onClick = { openNetworkFile(file) },
                                        files = contentFiles,
                                        onLongClick = { onLongClick(file) },
                                        connection = connection,
                                    )
                                }
                            } else if (isVideosFirst) {
                                // Files are emitted before folders here. The list-mode VideosFirst
                                // branch of videosByItem walks contentFiles and then directories
                                // to match.
                                fileListSection()
                                folderListSection()
                            } else {
                                folderListSection()
                                fileListSection()
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Returns null for any path missing from the map. The map holds only video files, so this covers
 * every directory and non-video file.
 */
private fun videoFor(videoThumbnails: Map<String, Video>, file: NetworkFile): Video? {
    return videoThumbnails[file.path]
}

/**
 * Only video files that have an entry in the map contribute, so rows of folders or unloaded
 * thumbnails yield an empty list.
 */
private fun videosFor(videoThumbnails: Map<String, Video>, files: List<NetworkFile>): List<Video> {
    // Directories and non-video files are dropped before the path lookup, and the result keeps the
    // order of the row.
    return files
        .filter { !it.isDirectory && classifyNetworkFileType(it) == NetworkFileTypeFilter.Video }
        .mapNotNull { videoFor(videoThumbnails, it) }
}

/**
 * Sorts by the chosen key within two groups, directories first and then files. For example, Date
 * descending with folders A (older) and B (newer) and files x (older) and y (newer) gives B, A, y,
 * x.
 */
private fun List<NetworkFile>.sortNetworkFilesGrouped(
    sortType: FolderSortType,
    sortOrder: SortOrder,
): List<NetworkFile> {
    // Any sort type other than Date or Size uses natural name order. Lowercasing both names first
    // makes that order ignore case.
    val comparator = when (sortType) {
        FolderSortType.Date -> compareBy<NetworkFile> { it.lastModified }
        FolderSortType.Size -> compareBy<NetworkFile> { it.size }
        else -> Comparator<NetworkFile> { a, b -> naturalCompare(a.name.lowercase(), b.name.lowercase()) }
    }

    // Reversal applies only to the key within each group.
    val comparatorOrdered = if (sortOrder.isAscending) comparator else comparator.reversed()

    // false sorts before true, so directories come first. This comparator is never reversed, so
    // folders stay ahead of files in descending order too.
    val directoryComparator = Comparator<NetworkFile> { a, b ->
        compareValues(!a.isDirectory, !b.isDirectory)
    }

    // Ties fall back to the order of the input list, because sortedWith is stable.
    return sortedWith { a, b ->
        val dirComparison = directoryComparator.compare(a, b)
        if (dirComparison != 0) {
            dirComparison
        } else {
            comparatorOrdered.compare(a, b)
        }
    }
}

/**
 * Sorts every entry by one key with no grouping. For example, Title ascending with folder "b" and
 * files "a.mkv" and "c.mkv" gives a.mkv, b, c.mkv.
 */
private fun List<NetworkFile>.sortNetworkFilesMixed(
    sortType: FolderSortType,
    sortOrder: SortOrder,
): List<NetworkFile> {
    val comparator = when (sortType) {
        FolderSortType.Date -> compareBy<NetworkFile> { it.lastModified }
        FolderSortType.Size -> compareBy<NetworkFile> { it.size }
        else -> Comparator<NetworkFile> { a, b -> naturalCompare(a.name.lowercase(), b.name.lowercase()) }
    }

    // A reversed comparator still returns 0 for ties, so the stable sort keeps the input order of
    // equal entries in both directions.
    val comparatorOrdered = if (sortOrder.isAscending) comparator else comparator.reversed()

    // No grouping here, so folders and files interleave by the sort key alone.
    return sortedWith(comparatorOrdered)
}

/**
 * Runs of digits compare by numeric value, so "ep2" sorts before "ep10". Other characters compare
 * by char code. Callers lowercase both strings first.
 */
private fun naturalCompare(a: String, b: String): Int {
    val lengthA = a.length
    val lengthB = b.length
    var indexA = 0
    var indexB = 0

    while (indexA < lengthA && indexB < lengthB) {
        val charA = a[indexA]
        val charB = b[indexB]

        // Numeric comparison starts only when both sides are at a digit. A digit facing a letter
        // compares by char code, so "a1" sorts before "ab" because '1' is below 'b'.
        if (charA.isDigit() && charB.isDigit()) {
            // Digits accumulate into an Int, so a run past the Int range wraps and no longer
            // compares by magnitude.
            var numA = 0
            while (indexA < lengthA && a[indexA].isDigit()) {
                // Each digit shifts the running value one decimal place, so "10" accumulates as 1
                // and then 10.
                numA = numA * 10 + (a[indexA] - '0')
                indexA++
            }
            var numB = 0
            while (indexB < lengthB && b[indexB].isDigit()) {
                numB = numB * 10 + (b[indexB] - '0')
                indexB++
            }
            // Equal numbers such as "02" and "2" do not end the comparison, and scanning continues
            // after the run.
            if (numA != numB) {
                return numA.compareTo(numB)
            }
        } else {
            // Non-digit characters are compared one at a time. For example, "ab" and "ac" are
            // decided at the second character, with 'b' before 'c'.
            if (charA != charB) {
                return charA.compareTo(charB)
            }
            // Both indexes advance together only when the characters match. Digit runs may have
            // different lengths, so after a numeric run the two indexes can differ.
            indexA++
            indexB++
        }
    }
    // Reached when one string runs out. The full lengths decide, so "ep2" sorts before "ep02", and
    // "ab" before "abc".
    return lengthA.compareTo(lengthB)
}

/**
 * Shows one chip per file type, selected when the type is in the set. onSelect only reports the
 * tapped type, and the caller decides whether to add or remove it. An empty set leaves every chip
 * unselected, and the screen then shows all types.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun NetworkFileTypeFilterSelector(
    selected: Set<NetworkFileTypeFilter>,
    onSelect: (NetworkFileTypeFilter) -> Unit,
) {
    // The order of the pairs sets the order of the chips.
    val options = listOf(
        NetworkFileTypeFilter.Video to stringResource(R.string.network_browser_filter_video),
        NetworkFileTypeFilter.Audio to stringResource(R.string.network_browser_filter_audio),
        NetworkFileTypeFilter.Image to stringResource(R.string.network_browser_filter_image),
        NetworkFileTypeFilter.Subtitle to stringResource(R.string.network_browser_filter_subtitle),
        NetworkFileTypeFilter.Document to stringResource(R.string.network_browser_filter_document),
        NetworkFileTypeFilter.Other to stringResource(R.string.network_browser_filter_other),
    )

    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.network_browser_filter_label),
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface,
        )

        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            options.forEach { (type, label) ->
                FilterChip(
                    selected = type in selected,
                    onClick = { onSelect(type) },
                    label = { Text(label, style = MaterialTheme.typography.labelLarge) },
                )
            }
        }
    }
}

/**
 * Shows the three item orders as a single-choice segmented row. The button whose order equals the
 * selected value is marked selected, and taps report the chosen order through onSelect.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun NetworkOrderSelector(
    selected: NetworkItemOrder,
    onSelect: (NetworkItemOrder) -> Unit,
) {
    val options = listOf(
        NetworkItemOrder.Mixed to stringResource(R.string.network_browser_order_mixed),
        NetworkItemOrder.FoldersFirst to stringResource(R.string.network_browser_order_folders_first),
        NetworkItemOrder.VideosFirst to stringResource(R.string.network_browser_order_videos_first),
    )

    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.network_browser_order_label),
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface,
        )

        SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
            // The index and count let itemShape round only the outer ends of the row.
            options.forEachIndexed { index, (order, label) ->
                SegmentedButton(
                    selected = selected == order,
                    onClick = { onSelect(order) },
                    shape = SegmentedButtonDefaults.itemShape(index, options.size),
                    label = { Text(label) },
                )
            }
        }
    }
}

/**
 * Fills the shared SortDialog with the sort key and direction, the order and type-filter
 * selectors, two appearance toggles, the list or grid mode and the column sliders. Sort, order,
 * layout, column and type-filter changes go through the callbacks. The two visibility toggles
 * write their preferences directly.
 */
@Composable
fun NetworkSortDialog(
    isOpen: Boolean,
    onDismiss: () -> Unit,
    sortType: FolderSortType,
    sortOrder: SortOrder,
    onSortTypeChanged: (FolderSortType) -> Unit,
    onSortOrderChanged: (SortOrder) -> Unit,
    order: NetworkItemOrder,
    onOrderChanged: (NetworkItemOrder) -> Unit,
    layoutMode: MediaLayoutMode,
    onLayoutModeChanged: (MediaLayoutMode) -> Unit,
    folderGridColumns: Int,
    onFolderGridColumnsChanged: (Int) -> Unit,
    videoGridColumns: Int,
    onVideoGridColumnsChanged: (Int) -> Unit,
    selectedTypeFilters: Set<NetworkFileTypeFilter>,
    onToggleTypeFilter: (NetworkFileTypeFilter) -> Unit,
    onClearTypeFilters: () -> Unit,
    useBigList: Boolean,
) {
    val browserPreferences: BrowserPreferences = koinInject()
    val appearancePreferences: AppearancePreferences = koinInject()
    val showSizeChip by browserPreferences.showSizeChip.collectAsState()
    val unlimitedNameLines by appearancePreferences.unlimitedNameLines.collectAsState()

    // Column selectors exist only in grid mode, and null hides them. With useBigList both ranges
    // are 3–5. Otherwise folders allow 2–4 and videos allow 1–3.
    val folderGridSelector = if (layoutMode == MediaLayoutMode.GRID) {
        // toInt drops any fractional part, so a value of 2.7 would become 2 columns.
        GridColumnSelector(
            label = stringResource(R.string.sort_dialog_grid_columns),
            currentValue = folderGridColumns,
            onValueChange = { onFolderGridColumnsChanged(it.toInt()) },
            valueRange = if (useBigList) 3f..5f else 2f..4f,
        )
    } else {
        null
    }
    val videoGridSelector = if (layoutMode == MediaLayoutMode.GRID) {
        GridColumnSelector(
            label = stringResource(R.string.sort_dialog_video_grid),
            currentValue = videoGridColumns,
            onValueChange = { onVideoGridColumnsChanged(it.toInt()) },
            valueRange = if (useBigList) 3f..5f else 1f..3f,
        )
    } else {
        null
    }

    // The sort titles and icons are listed in the same order: Title, Date, Size.
    SortDialog(
        isOpen = isOpen,
        onDismiss = onDismiss,
        title = stringResource(R.string.sort_dialog_title),
        sortByText = sortType.displayName,
        onSortBySelected = { name ->
            FolderSortType.entries.find { it.displayName == name }?.let { onSortTypeChanged(it) }
        },
        sortByTitles = listOf(
            FolderSortType.Title.displayName,
            FolderSortType.Date.displayName,
            FolderSortType.Size.displayName,
        ),
        sortIcons = listOf(
            Icons.Filled.Title,
            Icons.Filled.CalendarToday,
            Icons.Filled.SwapVert,
        ),
        isAscending = sortOrder.isAscending,
        onOrderToggled = { ascending -> onSortOrderChanged(if (ascending) SortOrder.Ascending else SortOrder.Descending) },
        getLabelForSort = { name, _ ->
            when (name) {
                // Each pair gives the ascending label first, then the descending label.
                FolderSortType.Title.displayName -> Pair("A-Z", "Z-A")
                FolderSortType.Date.displayName -> Pair("Oldest", "Newest")
                FolderSortType.Size.displayName -> Pair("Smallest", "Largest")
                else -> Pair("Asc", "Desc")
            }
        },
        additionalContent = {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The order selector is placed above the type-filter chips inside the dialog's
                // extra content.
                NetworkOrderSelector(order, onOrderChanged)
                NetworkFileTypeFilterSelector(selectedTypeFilters, onToggleTypeFilter)
            }
        },
        visibilityToggles = listOf(
            VisibilityToggle(
                label = stringResource(R.string.folder_list_full_name_label),
                checked = unlimitedNameLines,
                onCheckedChange = { appearancePreferences.unlimitedNameLines.set(it) },
            ),
            VisibilityToggle(
                label = stringResource(R.string.folder_list_size_label),
                checked = showSizeChip,
                onCheckedChange = { browserPreferences.showSizeChip.set(it) },
            ),
        ),
        viewModeSelector = ViewModeSelector(
            label = stringResource(R.string.filesystem_layout),
            firstOptionLabel = stringResource(R.string.filesystem_list),
            secondOptionLabel = stringResource(R.string.filesystem_grid),
            firstOptionIcon = Icons.AutoMirrored.Filled.ViewList,
            secondOptionIcon = Icons.Filled.GridView,
            isFirstOptionSelected = layoutMode == MediaLayoutMode.LIST,
            onViewModeChange = { isList ->
                onLayoutModeChanged(if (isList) MediaLayoutMode.LIST else MediaLayoutMode.GRID)
            },
        ),
        folderGridColumns = folderGridSelector,
        videoGridColumns = videoGridSelector,
    )
}

/**
 * Trims whitespace and outer slashes, then adds a single leading slash. "  a/b/ " becomes "/a/b",
 * and "", "/" and "///" all become "/". Inner double slashes are kept.
 */
fun normalizeNetworkPath(path: String): String {
    val trimmed = path.trim()
    if (trimmed.isBlank() || trimmed == "/") return "/"
    // trim('/') removes every leading and trailing slash but keeps inner spaces. For example, "/ a
    // /" becomes " a ", which is not blank, so the result is "/ a ".
    val stripped = trimmed.trim('/')
    return if (stripped.isBlank()) "/" else "/$stripped"
}

/**
 * Always starts with a root component labelled rootLabel at "/", even when rootLabel is empty. The
 * screen passes an empty label until the connection has loaded.
 */
fun buildNetworkBreadcrumbs(path: String, rootLabel: String): List<PathComponent> {
    val normalizedPath = normalizeNetworkPath(path)
    val components = mutableListOf(PathComponent(rootLabel, "/"))

    if (normalizedPath == "/") return components

    // Blank segments are dropped. "/a/b" gives root "/", then "a" at "/a", then "b" at "/a/b".
    val segments = normalizedPath.split('/').filter { it.isNotBlank() }
    // builtPath grows one segment at a time. Empty segments were dropped, so "/a//b" yields crumbs
    // at "/a" and "/a/b" rather than at the normalized "/a//b".
    var builtPath = ""
    segments.forEach { segment ->
        builtPath += "/$segment"
        components.add(PathComponent(segment, builtPath))
    }

    return components
}

/**
 * Directories have no type. MIME type is checked first, and the extension is used when the MIME
 * type is missing, blank or matches no rule below.
 */
fun classifyNetworkFileType(file: NetworkFile): NetworkFileTypeFilter? {
    if (file.isDirectory) return null

    // Lowercasing lets "Video/MP4" match the prefixes, and a blank MIME type is treated as
    // missing.
    val mimeType = file.mimeType?.lowercase()?.takeIf { it.isNotBlank() }
    if (mimeType != null) {
        when {
            mimeType.startsWith("video/") -> return NetworkFileTypeFilter.Video
            mimeType.startsWith("audio/") -> return NetworkFileTypeFilter.Audio
            mimeType.startsWith("image/") -> return NetworkFileTypeFilter.Image
            // The text/ check runs before the subtitle checks, so "text/vtt" counts as a Document.
            mimeType.startsWith("text/") -> return NetworkFileTypeFilter.Document
            // Any MIME type that contains "subtitle" and was not caught by an earlier prefix
            // counts as a Subtitle.
            mimeType.contains("subtitle") -> return NetworkFileTypeFilter.Subtitle
            mimeType == "application/x-subrip" -> return NetworkFileTypeFilter.Subtitle
            // Other application/ types, such as "application/octet-stream", fall through to the
            // extension check.
            mimeType.startsWith("application/") && (mimeType.contains("pdf") || mimeType.contains("word") ||
                mimeType.contains("excel") || mimeType.contains("powerpoint") || mimeType.contains("json") || mimeType.contains("xml")) -> return NetworkFileTypeFilter.Document
        }
    }

    // A name with no dot yields "", which is in no set, so it is classified as Other. ".mkv"
    // yields "mkv".
    val extension = file.name.substringAfterLast('.', "").lowercase()
    // "archive.tar.gz" yields "gz", which is in no set, so it is classified as Other.
    return when {
        extension in videoExtensions -> NetworkFileTypeFilter.Video
        extension in audioExtensions -> NetworkFileTypeFilter.Audio
        extension in imageExtensions -> NetworkFileTypeFilter.Image
        extension in subtitleExtensions -> NetworkFileTypeFilter.Subtitle
        extension in documentExtensions -> NetworkFileTypeFilter.Document
        else -> NetworkFileTypeFilter.Other
    }
}

/** A card of the grid: folder cover, or the file's card (thumbnail for videos). */
@Composable
private fun FileCard(
    file: NetworkFile,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier = Modifier,
    connection: NetworkConnection? = null,
    files: List<NetworkFile> = emptyList(),
) {
    if (file.isDirectory) {
        NetworkFolderCard(file = file, onClick = onClick, modifier = modifier, onLongClick = onLongClick, isGrid = true)
    } else if (classifyNetworkFileType(file) != NetworkFileTypeFilter.Video) {
        // Every non-video file, including Audio, Image and Other, gets the generic card with a
        // large cover, along with the file list it was given.
        NetworkGenericFileCard(file, files, connection, onClick, modifier, onLongClick, largeCover = true)
    } else {
        // Only files classified as Video get the video card with the connection, and it is marked
        // as a grid card.
        NetworkVideoCard(file = file, connection = connection, onClick = onClick, modifier = modifier, onLongClick = onLongClick, isGrid = true)
    }
}

/** A row of the list: folder row, or the file's row (thumbnail for videos). */
@Composable
private fun FileListItem(
    file: NetworkFile,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    connection: NetworkConnection? = null,
    files: List<NetworkFile> = emptyList(),
) {
    // The list variant picks cards with the same rules but leaves isGrid and largeCover at their
    // defaults.
    if (file.isDirectory) {
        NetworkFolderCard(file = file, onClick = onClick, modifier = modifier, onLongClick = onLongClick)
    } else if (classifyNetworkFileType(file) != NetworkFileTypeFilter.Video) {
        NetworkGenericFileCard(file, files, connection, onClick, modifier, onLongClick)
    } else {
        NetworkVideoCard(file = file, connection = connection, onClick = onClick, modifier = modifier, onLongClick = onLongClick)
    }
}

/**
 * A folder ([path], from the connection's root) of the network share [connectionId]: breadcrumbs,
 * search, the sort / order / type-filter / layout dialog and the listing. A folder opens as a new
 * entry of the back stack, a video plays through the streaming proxy, an image opens the image
 * viewer; a long press on a folder offers favourite and folder thumbnails.
 */
@Serializable
data class NetworkBrowserScreen(val connectionId: Long, val path: String = "/") : Screen {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val backStack = LocalBackStack.current
        // The key ties the view model instance to this connection and path, so each folder on the
        // back stack gets its own instance.
        val viewModel: NetworkBrowserViewModel = koinViewModel(key = "network:$connectionId:$path") {
            // The view model receives the normalized path, while the key above is built from the
            // path as given.
            parametersOf(connectionId, normalizeNetworkPath(path))
        }
        val browserPreferences: BrowserPreferences = koinInject()
        // The view model's flows are collected with lifecycle awareness, so collection pauses
        // while the screen is below the started state.
        val files by viewModel.files.collectAsStateWithLifecycle()
        val connection by viewModel.connection.collectAsStateWithLifecycle()
        val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
        val error by viewModel.error.collectAsStateWithLifecycle()
        // These preferences are also written by NetworkSortDialog below, so a change there
        // recomposes this screen with the new sort or layout.
        val sortType by browserPreferences.folderSortType.collectAsState()
        val sortOrder by browserPreferences.folderSortOrder.collectAsState()
        val itemOrder by browserPreferences.networkItemOrder.collectAsState()
        val layoutMode by browserPreferences.networkLayoutMode.collectAsState()
        val folderColumns by browserPreferences.networkFolderGridColumns.collectAsState()
        val videoColumns by browserPreferences.networkVideoGridColumns.collectAsState()
        // The same MutableState object is handed to NetworkBrowserContent and then to the
        // pull-refresh box.
        val isRefreshing = remember { mutableStateOf(false) }
        var isSearching by remember { mutableStateOf(false) }
        var searchQuery by remember { mutableStateOf("") }
        var showSortDialog by remember { mutableStateOf(false) }
        // An empty set means no type filtering. Toggling a chip adds or removes one type.
        var typeFilters by remember { mutableStateOf(emptySet<NetworkFileTypeFilter>()) }
        var longPressed by remember { mutableStateOf<NetworkFile?>(null) }
        // Holds the image list to view and the start index, and stays null while no image is open.
        var viewedImages by remember { mutableStateOf<Pair<List<NetworkFile>, Int>?>(null) }
        // Folder thumbnails started from the long-press dialog are always 128 dp wide, whatever
        // the current layout.
        val thumbWidthPx = with(LocalDensity.current) { 128.dp.roundToPx() }

        // The load runs each time this screen enters composition with this view model, and again
        // on pull-to-refresh.
        LaunchedEffect(viewModel) { viewModel.loadFiles() }

        // A search query such as " ep " is trimmed to "ep" and matched case-insensitively against
        // names, folders included. Type filters never hide folders.
        val shown = remember(files, isSearching, searchQuery, typeFilters) {
            files.filter { file ->
                (!isSearching || searchQuery.isBlank() || file.name.contains(searchQuery.trim(), ignoreCase = true)) &&
                    (file.isDirectory || typeFilters.isEmpty() || classifyNetworkFileType(file) in typeFilters)
            }
        }
        // The connection name labels the root and the root title, and stays empty until the
        // connection loads.
        val rootLabel = connection?.name ?: ""

        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        if (isSearching) {
                            // Typing updates searchQuery directly, so the filtered listing is
                            // recomputed on each keystroke.
                            TextField(
                                value = searchQuery,
                                onValueChange = { searchQuery = it },
                                placeholder = { Text(stringResource(R.string.network_browser_search_hint)) },
                                singleLine = true,
                            )
                        } else {
                            Text(
                                text = normalizeNetworkPath(path).substringAfterLast('/').ifEmpty { rootLabel },
                                maxLines = 1,
                            )
                        }
                    },
                    navigationIcon = { IconButton(onClick = { backStack.popSafely() }, content = backIconLambda) },
                    actions = {
                        IconButton(onClick = {
                            isSearching = !isSearching
                            searchQuery = ""
                        }) {
                            // The button above clears the query both when opening and when closing
                            // search. While searching, its icon becomes Close.
                            Icon(if (isSearching) Icons.Filled.Close else Icons.Filled.Search, stringResource(R.string.network_browser_search_hint))
                        }
                        IconButton(onClick = { showSortDialog = true }) {
                            Icon(Icons.Filled.SwapVert, stringResource(R.string.sort_dialog_title))
                        }
                    },
                )
            },
        ) { padding ->
            Column(Modifier.padding(padding).fillMaxSize()) {
                // Tapping a crumb other than the current folder pushes a new screen for that path
                // on top of the back stack, rather than popping back to an existing entry.
                BreadcrumbNavigation(buildNetworkBreadcrumbs(path, rootLabel)) { component ->
                    if (normalizeNetworkPath(component.fullPath) != normalizeNetworkPath(path)) {
                        backStack.add(NetworkBrowserScreen(connectionId, component.fullPath))
                    }
                }
                // The listing receives the search- and type-filtered files. The folder cache key
                // repeats the view model key's format but uses the normalized path.
                NetworkBrowserContent(
                    files = shown,
                    connectionId = connectionId,
                    folderCacheKey = "network:$connectionId:${normalizeNetworkPath(path)}",
                    isLoading = isLoading,
                    isRefreshing = isRefreshing,
                    errorMessage = error,
                    onRefresh = { viewModel.loadFiles() },
                    onDirectoryClick = { folder -> backStack.add(NetworkBrowserScreen(connectionId, folder.path)) },
                    onVideoClick = { file, videos -> viewModel.playVideo(file, videos) },
                    onImageClick = { file, images -> viewedImages = images to images.indexOf(file).coerceAtLeast(0) },
                    onLongClick = { file -> if (file.isDirectory) longPressed = file },
                    onFileClick = { },
                    isSearching = isSearching,
                    searchQuery = searchQuery,
                    sortType = sortType,
                    sortOrder = sortOrder,
                    itemOrder = itemOrder,
                    layoutMode = layoutMode,
                    columns = folderColumns,
                    videoColumns = videoColumns,
                )
            }
        }

        // The dialog is always composed and uses isOpen for visibility. useBigList is false, so
        // folders allow 2 to 4 columns and videos 1 to 3.
        NetworkSortDialog(
            isOpen = showSortDialog,
            onDismiss = { showSortDialog = false },
            sortType = sortType,
            sortOrder = sortOrder,
            onSortTypeChanged = { browserPreferences.folderSortType.set(it) },
            onSortOrderChanged = { browserPreferences.folderSortOrder.set(it) },
            order = itemOrder,
            onOrderChanged = { browserPreferences.networkItemOrder.set(it) },
            layoutMode = layoutMode,
            onLayoutModeChanged = { browserPreferences.networkLayoutMode.set(it) },
            folderGridColumns = folderColumns,
            onFolderGridColumnsChanged = { browserPreferences.networkFolderGridColumns.set(it) },
            videoGridColumns = videoColumns,
            onVideoGridColumnsChanged = { browserPreferences.networkVideoGridColumns.set(it) },
            selectedTypeFilters = typeFilters,
            onToggleTypeFilter = { type -> typeFilters = if (type in typeFilters) typeFilters - type else typeFilters + type },
            onClearTypeFilters = { typeFilters = emptySet() },
            useBigList = false,
        )

        // Only folders reach this dialog, because onLongClick above sets longPressed only for
        // directories.
        longPressed?.let { folder ->
            var isFavorite by remember(folder) { mutableStateOf(false) }
            // isFavorite starts as false for each folder until the view model answers, so the add
            // label can show first.
            LaunchedEffect(folder) { isFavorite = viewModel.isFavorite(folder) }
            AlertDialog(
                onDismissRequest = { longPressed = null },
                title = { Text(folder.name) },
                text = {
                    Column {
                        // Both actions clear longPressed after calling the view model, which
                        // closes the dialog.
                        TextButton(onClick = {
                            viewModel.toggleFavorite(folder)
                            longPressed = null
                        }) {
                            Text(stringResource(if (isFavorite) R.string.network_favorite_remove else R.string.network_favorite_add))
                        }
                        // The height keeps 16:9. At density 2 the width is 256 px, so the height
                        // is 144 px.
                        TextButton(onClick = {
                            viewModel.generateFolderThumbnails(folder, thumbWidthPx, (thumbWidthPx / (16f / 9f)).toInt())
                            longPressed = null
                        }) {
                            Text(stringResource(R.string.network_browser_generate_thumbnails))
                        }
                    }
                },
                confirmButton = {
                    TextButton(onClick = { longPressed = null }) { Text(stringResource(R.string.generic_cancel)) }
                },
            )
        }

        // A local copy lets the delegated connection state smart-cast to non-null for the viewer.
        val currentConnection = connection
        // The viewer opens only once the connection is loaded and the image list is non-empty.
        // Dismissing it clears viewedImages.
        viewedImages?.let { (images, index) ->
            if (currentConnection != null && images.isNotEmpty()) {
                NetworkImageViewer(
                    images = images,
                    initialIndex = index,
                    connection = currentConnection,
                    onDismiss = { viewedImages = null },
                )
            }
        }
    }
}
