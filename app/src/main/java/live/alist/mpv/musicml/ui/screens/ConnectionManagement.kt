/*
 * Lists the saved connections from the view model's connectionList flow and marks as active the
 * one whose id equals the value of connectionIdFlow. Each card's click and switch go through a
 * ChangeDataSourceOnToggle kept for that item. The edit, library and add buttons navigate through
 * LocalNavigator. Deleting takes two steps: the bin only stores the connection in removing, and
 * the dialog's confirm clears it and launches removeConnection in the composition's coroutine
 * scope.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.ui.ext.brashColor
import org.koin.compose.koinInject
import live.alist.mpv.musicml.config.BackgroundConfig
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.rounded.AddCard
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import live.alist.mpv.R
import live.alist.mpv.musicml.common.enums.ConnectionUiType
import live.alist.mpv.musicml.common.enums.getImg
import live.alist.mpv.musicml.compositionLocal.LocalNavigator
import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig
import live.alist.mpv.musicml.router.Connection
import live.alist.mpv.musicml.router.SelectLibrary
import live.alist.mpv.musicml.ui.components.ConnectionCard
import live.alist.mpv.musicml.ui.components.TopAppBarComponent
import live.alist.mpv.musicml.ui.components.TopAppBarTitle
import live.alist.mpv.musicml.viewmodel.ConnectionManagementViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The saved connections: the switch of each makes it the data source, the pen edits it, the note
 * chooses its media libraries, the bin removes it (after a confirmation), the top bar adds another.
 */
@Composable
fun ConnectionManagement() {
    val connectionManagementViewModel: ConnectionManagementViewModel = koinViewModel()
    val navigator = LocalNavigator.current
    // Both flows are collected as state, so a change to the list or to the active id recomposes
    // the cards; isActive below compares against this id.
    val items by connectionManagementViewModel.connectionList.collectAsState()
    val connectionId by connectionManagementViewModel.connectionIdFlow.collectAsState()
    // Holds the connection waiting for confirmation; null means no dialog, and every way out of
    // the dialog sets it back to null.
    var removing by remember { mutableStateOf<ConnectionConfig?>(null) }
    // Tied to this composition, so a removal launched from the dialog is cancelled if the screen
    // leaves the composition before it finishes.
    val coroutineScope = rememberCoroutineScope()
    val backgroundConfig = koinInject<BackgroundConfig>()
    // connectionManagerBrash is indexed at 0 and 1, so it must hold at least two entries or the
    // lookup throws.
    Scaffold(
        modifier = Modifier.brashColor(backgroundConfig.connectionManagerBrash[0], backgroundConfig.connectionManagerBrash[1]),
        containerColor = Color.Transparent,
        topBar = {
            TopAppBarComponent(
                title = ComposableSingletonsConnectionManagement.connectionListTitle,
                navigationIcon = {
                    IconButton(onClick = { navigator.goBack() }, content = ComposableSingletonsConnectionManagement.returnSettingIcon)
                },
                actions = {
                    IconButton(onClick = { navigator.navigate(Connection(ConnectionUiType.ADD_CONNECTION)) }) {
                        // ADD_CONNECTION is a non-null connectionUiType, so ConnectionScreen gets
                        // a navigator and goes back after a login that reaches SelectServer.
                        Icon(Icons.Rounded.AddCard, stringResource(R.string.add_connection))
                    }
                }
            )
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Keys are connection ids, so ids must be unique in the list (LazyColumn throws on
            // duplicate keys), and a card keeps its state when the list reorders.
            items(items, key = { it.id }) { item ->
                val isActive = connectionId == item.id
                // Remembered with the view model and the item as keys, so the same toggle is
                // reused across recompositions and rebuilt only when one of them changes.
                val onToggle = remember(connectionManagementViewModel, item) {
                    ChangeDataSourceOnToggle(connectionManagementViewModel, item)
                }
                // A card click always passes true, so it can only select; the switch passes its
                // new checked value, so turning the active one off sends false.
                ConnectionCard(
                    title = "${item.type.title}-${item.username}",
                    subTitle = item.address,
                    imageIcon = painterResource(item.type.getImg()),
                    isSelected = isActive,
                    onItemClick = { onToggle(true) },
                    actions = {
                        Switch(checked = isActive, onCheckedChange = { onToggle(it) })
                        IconButton(onClick = { OpenConnectionInfo(navigator, item).open() }) {
                            Icon(Icons.Default.Edit, stringResource(R.string.modify_connection))
                        }
                        IconButton(onClick = { navigator.navigate(SelectLibrary(item.id, item.libraryIds)) }) {
                            // The library picker receives the connection id together with the
                            // library ids it already has.
                            Icon(Icons.Default.MusicNote, stringResource(R.string.music_library))
                        }
                        IconButton(onClick = { removing = item }) {
                            // The bin only marks the connection; nothing is removed until the
                            // dialog is confirmed.
                            Icon(Icons.Default.Delete, stringResource(R.string.delete_connection))
                        }
                    }
                )
            }
        }
    }
    // Confirm clears removing before launching the removal, so the dialog closes at once; the
    // coroutine uses the captured connectionConfig.id and does not read removing again.
    removing?.let { connectionConfig ->
        AlertDialog(
            onDismissRequest = { removing = null },
            icon = { Icon(Icons.Filled.Warning, contentDescription = null) },
            title = { Text(stringResource(R.string.delete_connection)) },
            text = { Text(stringResource(R.string.confirm_delete_connection)) },
            confirmButton = {
                TextButton(onClick = {
                    removing = null
                    coroutineScope.launch { connectionManagementViewModel.removeConnection(connectionConfig.id) }
                }) { Text(stringResource(R.string.confirm)) }
            },
            dismissButton = {
                TextButton(onClick = { removing = null }) { Text(stringResource(R.string.cancel)) }
            }
        )
    }
}
