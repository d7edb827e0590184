/*
 * Draws the Network tab from three NetworkStreamingViewModel flows: the saved connections, a map
 * from connection id to a connected flag, and the recent network playbacks. Local state tracks
 * whether the add sheet is open, which connection is being edited, and which ids have a connect
 * call still pending. Card and list actions either call the view model or push
 * NetworkBrowserScreen or NetworkFavoritesScreen onto the back stack. A card's connecting
 * indicator turns on when it is tapped and turns off once its id shows up in the status map.
 */
package live.alist.mpv.ui.browser.networkstreaming

import android.app.Application
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Lan
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.serialization.Serializable
import live.alist.mpv.R
import live.alist.mpv.domain.network.NetworkConnection
import live.alist.mpv.presentation.Screen
import live.alist.mpv.ui.browser.LocalNavigationBarHeight
import live.alist.mpv.ui.browser.cards.NetworkConnectionCard
import live.alist.mpv.ui.browser.dialogs.AddConnectionSheet
import live.alist.mpv.ui.browser.dialogs.EditConnectionSheet
import live.alist.mpv.ui.browser.states.EmptyState
import live.alist.mpv.ui.utils.LocalBackStack

/**
 * The Network tab: the saved SMB / FTP / WebDAV connections (add, edit, delete, connect,
 * auto-connect, browse) and the recently played network videos.
 */
@Serializable
object NetworkStreamingScreen : Screen {
    /**
     * TopAppBar is an experimental Material 3 API, so the opt-in is required.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        // The context is only used to reach the Application that the view model factory needs.
        val context = LocalContext.current
        val backStack = LocalBackStack.current
        // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so recomposition
        // gets the same view model back and the factory runs only when none exists yet.
        val viewModel: NetworkStreamingViewModel = viewModel(
            factory = NetworkStreamingViewModel.factory(context.applicationContext as Application),
        )
        // collectAsStateWithLifecycle pauses collection while the screen's lifecycle is below
        // STARTED, so statuses and recents stop updating in the background.
        val connections by viewModel.connections.collectAsStateWithLifecycle()
        val statuses by viewModel.connectionStatuses.collectAsStateWithLifecycle()
        val recents by viewModel.recentNetworkPlaybacks.collectAsStateWithLifecycle()
        // These are plain remember values, not saveable ones, so an open sheet, the edited
        // connection and pending connects are lost if the activity is recreated.
        var showAddSheet by remember { mutableStateOf(false) }
        var editing by remember { mutableStateOf<NetworkConnection?>(null) }
        // Each change replaces the whole set with a new immutable one, so the write reaches
        // Compose and recomposes the cards.
        var connecting by remember { mutableStateOf(emptySet<Long>()) }
        // This height lifts the floating button and pads the end of the list, so neither ends up
        // under the navigation bar.
        val navigationBarHeight = LocalNavigationBarHeight.current

        // A connection stops "connecting" once the repository reports its status either way.
        LaunchedEffect(statuses) { connecting = connecting - statuses.keys }

        // The body shows either the empty state or the list, and the floating add button stays
        // available in both cases.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.network_streaming_title)) },
                    actions = {
                        IconButton(onClick = { backStack.add(NetworkFavoritesScreen) }) {
                            // Favorites opens as a separate screen on the shared back stack.
                            Icon(Icons.Filled.Star, stringResource(R.string.network_favorites_title))
                        }
                    },
                )
            },
            floatingActionButton = {
                FloatingActionButton(
                    onClick = { showAddSheet = true },
                    modifier = Modifier.padding(bottom = navigationBarHeight),
                ) {
                    // This only opens the sheet; nothing is saved until AddConnectionSheet
                    // confirms.
                    Icon(Icons.Filled.Add, stringResource(R.string.network_connection_add_title))
                }
            },
        ) { padding ->
            if (connections.isEmpty() && recents.isEmpty()) {
                // The empty state appears only when there are no saved connections and no recents;
                // if either list has entries, the list is shown instead.
                EmptyState(
                    icon = Icons.Filled.Lan,
                    title = stringResource(R.string.network_streaming_empty_title),
                    message = stringResource(R.string.network_streaming_empty_message),
                    modifier = Modifier.padding(padding).fillMaxSize(),
                )
            } else {
                // Bottom content padding is the navigation bar height plus 88.dp, so the last rows
                // can scroll clear of the floating button.
                LazyColumn(
                    modifier = Modifier.padding(padding).fillMaxSize(),
                    contentPadding = PaddingValues(start = 12.dp, end = 12.dp, top = 8.dp, bottom = navigationBarHeight + 88.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Connection rows are keyed by their Long id and recent rows by a prefixed
                    // string, so keys stay unique within one LazyColumn. isConnected is true only
                    // when the status is exactly true; a missing entry counts as disconnected.
                    // onConnect adds the id before calling connect, so the indicator shows at
                    // once. For example, with connecting = {3}, a status update {3=false} empties
                    // the set. Toggling auto-connect saves a copy of the connection with only that
                    // flag changed.
                    items(connections, key = { it.id }) { connection ->
                        NetworkConnectionCard(
                            connection = connection,
                            isConnected = statuses[connection.id] == true,
                            isConnecting = connection.id in connecting,
                            onConnect = {
                                connecting = connecting + connection.id
                                viewModel.connect(connection)
                            },
                            onDisconnect = { viewModel.disconnect(connection) },
                            onBrowse = { backStack.add(NetworkBrowserScreen(connection.id, "/")) },
                            onEdit = { editing = connection },
                            onDelete = { viewModel.deleteConnection(connection) },
                            onAutoConnectChange = { viewModel.updateConnection(connection.copy(autoConnect = it)) },
                        )
                    }
                    // The header and the recent rows are left out entirely when there are no
                    // recents.
                    if (recents.isNotEmpty()) {
                        item {
                            Text(
                                text = stringResource(R.string.network_recent_title),
                                modifier = Modifier.padding(start = 4.dp, top = 16.dp, bottom = 4.dp),
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.titleMedium,
                            )
                        }
                        // The connection name is found by comparing the connection id as a string
                        // with playback.connectionId, so id 5 matches "5". It is blank when no
                        // saved connection matches, for example after that connection was deleted.
                        items(recents, key = { "recent_${it.id}" }) { playback ->
                            val connectionName = connections.find { it.id.toString() == playback.connectionId }?.name ?: ""
                            // Tapping the row replays the video through the view model. The
                            // trailing button removes only this recent entry, not the connection
                            // or the file.
                            ListItem(
                                headlineContent = { Text(playback.fileName, maxLines = 2) },
                                supportingContent = { Text("$connectionName ${playback.filePath}", maxLines = 1) },
                                leadingContent = { Icon(Icons.Filled.History, contentDescription = null) },
                                trailingContent = {
                                    IconButton(onClick = { viewModel.deleteRecentNetworkPlayback(playback) }) {
                                        // The content description gives the delete icon an
                                        // accessible label.
                                        Icon(Icons.Filled.Delete, stringResource(R.string.network_recent_remove))
                                    }
                                },
                                modifier = Modifier.clickable { viewModel.playRecentVideo(playback) },
                            )
                        }
                    }
                }
            }
        }

        // This sheet is always composed, and showAddSheet decides whether it shows. Confirming
        // adds the connection and then closes the sheet.
        AddConnectionSheet(
            show = showAddSheet,
            onDismiss = { showAddSheet = false },
            onConfirm = {
                viewModel.addConnection(it)
                showAddSheet = false
            },
        )
        // The edit sheet exists only while editing is non-null, so it always passes visible =
        // true. Both dismissing and saving clear editing, which removes the sheet.
        editing?.let { connection ->
            EditConnectionSheet(
                connection = connection,
                visible = true,
                onDismiss = { editing = null },
                onSave = {
                    viewModel.updateConnection(it)
                    editing = null
                },
            )
        }
    }
}
