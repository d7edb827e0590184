/*
 * Shows the Recent tab from RecentlyPlayedViewModel's items and isLoading flows inside a
 * pull-to-refresh box. Entries are keyed by file path, both for selection and for list keys. A tap
 * plays the file through MediaUtils unless a selection exists, in which case it toggles; a long
 * press always toggles. In selection mode the bar offers select all and removal from history,
 * which clears the selection right after handing the items over.
 */
package live.alist.mpv.ui.browser.recentlyplayed

import android.text.format.DateUtils
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.serialization.Serializable
import live.alist.mpv.R
import live.alist.mpv.presentation.Screen
import live.alist.mpv.ui.browser.LocalNavigationBarHeight
import live.alist.mpv.ui.browser.components.closeIconLambda
import live.alist.mpv.ui.browser.selection.rememberSelectionManager
import live.alist.mpv.ui.browser.states.EmptyState
import live.alist.mpv.utils.media.MediaUtils
import org.koin.compose.viewmodel.koinViewModel

/**
 * The Recent tab: files played lately, newest first. A tap plays the file again; a long press
 * selects entries to remove from the history.
 */
@Serializable
object RecentlyPlayedScreen : Screen {
    /**
     * The bar, the refresh box and the list all read the same two flows, so a refresh updates
     * every part together.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val context = LocalContext.current
        val viewModel: RecentlyPlayedViewModel = koinViewModel()
        val items by viewModel.items.collectAsStateWithLifecycle()
        // Drives both the pull-to-refresh spinner and whether the empty state may show.
        val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
        // The cast holds because VideoItem is the only subclass of the sealed RecentlyPlayedItem;
        // two entries with the same path share one selection key.
        val selectionManager = rememberSelectionManager(items) { (it as RecentlyPlayedItem.VideoItem).entity.filePath }

        Scaffold(
            topBar = {
                if (selectionManager.isInSelectionMode) {
                    // Replaces the title bar while any entry is selected; the close icon clears
                    // the selection.
                    TopAppBar(
                        title = { Text(stringResource(R.string.browser_selected_count, selectionManager.selectedCount)) },
                        navigationIcon = { IconButton(onClick = { selectionManager.clear() }, content = closeIconLambda) },
                        actions = {
                            IconButton(onClick = { selectionManager.selectAll() }) {
                                // Select all takes every current item's key, so entries that
                                // arrive later are not included.
                                Icon(Icons.Filled.SelectAll, stringResource(R.string.select_all))
                            }
                            IconButton(onClick = {
                                viewModel.removeFromHistory(selectionManager.getSelectedItems())
                                selectionManager.clear()
                            }) {
                                // removeFromHistory is a plain call here, so the selection is
                                // cleared at once without waiting for the removal to finish.
                                Icon(Icons.Filled.DeleteSweep, stringResource(R.string.recently_played_remove_from_history))
                            }
                        },
                    )
                } else {
                    // The normal bar has only a title; refresh is by pulling down.
                    TopAppBar(title = { Text(stringResource(R.string.recently_played_title)) })
                }
            },
        ) { padding ->
            PullToRefreshBox(
                isRefreshing = isLoading,
                onRefresh = { viewModel.refresh() },
                modifier = Modifier.padding(padding).fillMaxSize(),
            ) {
                // Empty state only when not loading, so a pull on an empty list shows the spinner
                // instead of the message.
                if (!isLoading && items.isEmpty()) {
                    EmptyState(
                        icon = Icons.Filled.History,
                        title = stringResource(R.string.recently_played_empty_title),
                        message = stringResource(R.string.recently_played_empty_message),
                    )
                } else {
                    // The bottom padding of LocalNavigationBarHeight lets the last row scroll
                    // clear of that height.
                    LazyColumn(
                        Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(bottom = LocalNavigationBarHeight.current),
                    ) {
                        // The same file-path key as the selection manager, so a selected row keeps
                        // its highlight after a reload.
                        items(items, key = { (it as RecentlyPlayedItem.VideoItem).entity.filePath }) { item ->
                            val video = (item as RecentlyPlayedItem.VideoItem).entity
                            // The title falls back to the file name when videoTitle is null; the
                            // subtitle is the time since the play measured from now in
                            // milliseconds, e.g. a play three minutes ago reads as 3 minutes ago.
                            RecentItemRow(
                                title = video.videoTitle ?: video.fileName,
                                subtitle = DateUtils.getRelativeTimeSpanString(video.timestamp).toString(),
                                isSelected = selectionManager.isSelected(item),
                                onClick = {
                                    if (selectionManager.isInSelectionMode) {
                                        selectionManager.toggle(item)
                                    } else {
                                        // Passes the stored path, the context and the
                                        // recently_played tag to MediaUtils.playFile.
                                        MediaUtils.playFile(video.filePath, context, "recently_played")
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

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun RecentItemRow(
        title: String,
        subtitle: String,
        isSelected: Boolean,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
    ) {
        // The row layout matches the playlist rows: highlighted background and a check icon when
        // selected.
        Row(
            Modifier
                .fillMaxWidth()
                .background(if (isSelected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent)
                .combinedClickable(onClick = onClick, onLongClick = onLongClick)
                .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Decorative icon with no content description; the title text carries the meaning.
            Icon(
                if (isSelected) Icons.Filled.CheckCircle else Icons.Filled.PlayCircle,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
                modifier = Modifier.size(40.dp),
            )
            Column(Modifier.weight(1f)) {
                // Long titles wrap to at most two lines and end in an ellipsis.
                Text(title, style = MaterialTheme.typography.titleMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
                Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}
