/*
 * Takes a server login through steps held in one ScreenType state: choosing a protocol, typing the
 * address and credentials, and, for a Plex account given without an address, choosing one of its
 * servers and logging in to it. The back arrow, the protocol cards and the buttons each move that
 * state. The suspend helpers at the end set view model fields first, then switch the step, and
 * only then await the login. The result comes back through connectionViewModel.loginState, which
 * picks the error text, the spinner and the button labels, and on SelectServer sends a
 * navigator-backed screen back.
 */
package live.alist.mpv.musicml.ui.screens

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.alist.mpv.R
import live.alist.mpv.musicml.api.state.ClientLoginInfoState
import live.alist.mpv.musicml.common.enums.ConnectionUiType
import live.alist.mpv.musicml.common.enums.img
import live.alist.mpv.musicml.compositionLocal.LocalNavigator
import live.alist.mpv.musicml.localdata.enums.DataSourceType
import live.alist.mpv.musicml.ui.components.ProtocolCard
import live.alist.mpv.musicml.ui.components.TopAppBarComponent
import live.alist.mpv.musicml.ui.components.TopAppBarTitle
import live.alist.mpv.musicml.ui.xy.XyLoadingItem
import live.alist.mpv.musicml.ui.xy.XyRow
import live.alist.mpv.musicml.viewmodel.ConnectionViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Adds a media server: pick the protocol, then type the address and the credentials and connect.
 * With a [connectionUiType] (opened from inside the client) a login that gets through goes back;
 * without one (no server saved yet) the client's start screen follows the saved connection.
 */
@Composable
fun ConnectionScreen(connectionUiType: ConnectionUiType?) {
    val connectionViewModel: ConnectionViewModel = koinViewModel()
    // Held with remember only, so the step survives recomposition, but a recreated activity starts
    // again at the protocol list.
    val ifSelectDataSource = remember { mutableStateOf(ScreenType.SELECT_DATA_SOURCE) }
    // The logins outlive the page that starts them: each one switches the page first.
    val scope = rememberCoroutineScope()
    // Null when connectionUiType is null; the later navigator calls are null-safe, so in that case
    // the goBack after a login is skipped.
    val navigator = if (connectionUiType != null) LocalNavigator.current else null
    val loginState = connectionViewModel.loginState
    // Keyed on loginState, so it reruns whenever the view model hands out a different state; only
    // SelectServer leads to goBack.
    LaunchedEffect(loginState) {
        if (loginState is ClientLoginInfoState.SelectServer) navigator?.goBack()
    }
    Scaffold(
        containerColor = Color.Transparent,
        topBar = {
            TopAppBarComponent(
                title = { TopAppBarTitle(stringResource(R.string.server_connection)) },
                navigationIcon = {
                    if (ifSelectDataSource.value != ScreenType.SELECT_DATA_SOURCE || navigator != null) {
                        // The arrow shows on any step after the first, or on the first when there
                        // is a screen to return to. From a later step it jumps straight to the
                        // protocol list, not one step back: from LOGIN it skips both
                        // SELECT_ADDRESS and INPUT_DATA.
                        IconButton(onClick = {
                            if (ifSelectDataSource.value != ScreenType.SELECT_DATA_SOURCE) {
                                ifSelectDataSource.value = ScreenType.SELECT_DATA_SOURCE
                            } else {
                                navigator?.goBack()
                            }
                        }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.return_setting_screen))
                        }
                    }
                }
            )
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // SELECT_ADDRESS and LOGIN both fall to the last branch, and resourceContent tells
            // them apart itself.
            if (ifSelectDataSource.value == ScreenType.SELECT_DATA_SOURCE) {
                item { XyRow { Text(stringResource(R.string.select_protocol)) } }
                // The cards follow the declaration order of DataSourceType.
                val items = DataSourceType.entries
                items(items.size) { index ->
                    ConnectionProtocolItem(items, connectionViewModel, ifSelectDataSource, index)
                }
            } else if (ifSelectDataSource.value == ScreenType.INPUT_DATA) {
                item { LoginInputContent(connectionViewModel, scope, ifSelectDataSource) }
            } else {
                resourceContent(connectionViewModel, scope, ifSelectDataSource)
            }
        }
    }
}

/**
 * The address and credential fields, the connect button and where the login stands. A Plex
 * account without an address goes on to the servers plex.tv lists for it.
 */
@Composable
private fun LoginInputContent(
    connectionViewModel: ConnectionViewModel,
    scope: CoroutineScope,
    ifSelectDataSource: MutableState<ScreenType>,
) = Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
    val context = LocalContext.current
    val loginState = connectionViewModel.loginState
    // A Connected state counts as still in progress here: it disables the button and shows the
    // spinner.
    val loading = loginState is ClientLoginInfoState.Connected
    // Plex with a blank address means an account login; this changes both when the button is
    // enabled and what it does.
    val plexAccount = connectionViewModel.dataSourceType == DataSourceType.PLEX && connectionViewModel.address.isBlank()
    connectionViewModel.dataSourceType?.let {
        XyRow { Text(stringResource(R.string.connect_to_service, it.describe)) }
    }
    AddressInputEdit(connectionViewModel.address, connectionViewModel::setAddressData)
    UsernameInputEdit(connectionViewModel.username, connectionViewModel::setUsernameData)
    PasswordInputEdit(connectionViewModel.password, connectionViewModel::setPasswordData)
    XyRow {
        // && binds tighter than ||, so the button needs a non-blank address, or an account login
        // with a username. Plex with a blank address and a username is enabled; any other type
        // with a blank address is not.
        Button(
            enabled = !loading && (connectionViewModel.address.isNotBlank() || plexAccount && connectionViewModel.username.isNotBlank()),
            onClick = {
                scope.launch {
                    // A Plex account moves on to the server list; every other case logs in with
                    // the typed address.
                    if (plexAccount) selectAddressAndLoad(connectionViewModel, ifSelectDataSource)
                    else inputCurrentAddress(connectionViewModel, context)
                }
            }
        ) {
            // Connect shows only before any login; once there is a state of any kind, errors
            // included, the label is Reconnect.
            Text(stringResource(if (loginState == null) R.string.connect else R.string.reconnect))
        }
        if (loading) CircularProgressIndicator()
    }
    LoginStateMessage(loginState)
}

/**
 * The Plex servers of the account (SELECT_ADDRESS), one row for each address, and then the login
 * to the chosen one (LOGIN).
 */
private fun LazyListScope.resourceContent(
    connectionViewModel: ConnectionViewModel,
    scope: CoroutineScope,
    ifSelectDataSource: MutableState<ScreenType>,
) {
    // null means the server list is still loading and an empty list means none came back; the
    // branches below show a spinner or an error for these.
    val resources = connectionViewModel.resources
    if (ifSelectDataSource.value == ScreenType.SELECT_ADDRESS) {
        if (resources == null) {
            item { XyLoadingItem(modifier = Modifier.height(200.dp), text = stringResource(R.string.fetching_resources)) }
        } else if (resources.isEmpty()) {
            item {
                XyRow { Text(stringResource(R.string.plex_resource_error), color = MaterialTheme.colorScheme.error) }
                LoginStateMessage(connectionViewModel.loginState)
            }
        }
        // With resources null the count is 0, so the lambda never runs and resources!! is never
        // reached on null.
        items(resources.orEmpty().size) { index ->
            val resourceData = resources!![index]
            // Resources are selected through the same selectUrlIndex as URLs.
            PlexResourceItem(
                name = resourceData.name,
                product = resourceData.product,
                addressUrl = resourceData.addressUrl,
                isSelected = index == connectionViewModel.selectUrlIndex,
                onClick = SelectUrlIndexClick(connectionViewModel, index),
            )
        }
    } else {
        item {
            // getOrNull shows nothing when selectInfoIndex is out of range instead of throwing.
            resources?.getOrNull(connectionViewModel.selectInfoIndex)?.let {
                XyRow { Text("${it.name}: ${it.addressUrl}") }
            }
            // The same rule as in the input step: Connected counts as in progress.
            if (connectionViewModel.loginState is ClientLoginInfoState.Connected) XyRow { CircularProgressIndicator() }
            LoginStateMessage(connectionViewModel.loginState)
        }
    }
    // This button row is added after every branch above, the loading spinner included.
    item {
        val context = LocalContext.current
        XyRow {
            if (ifSelectDataSource.value == ScreenType.SELECT_ADDRESS) {
                TextButton(onClick = { ifSelectDataSource.value = ScreenType.INPUT_DATA }) {
                    Text(stringResource(R.string.back_to_input_credentials))
                }
                // Disabled while the list is loading or empty, so loginAndInputAddress only runs
                // from here when there are servers to choose from.
                Button(
                    enabled = !resources.isNullOrEmpty(),
                    onClick = { scope.launch { loginAndInputAddress(connectionViewModel, context, ifSelectDataSource) } }
                ) {
                    Text(stringResource(R.string.connect))
                }
            } else {
                // Reselect goes back to the list already held in resources; no new fetch is
                // started here.
                TextButton(onClick = { ifSelectDataSource.value = ScreenType.SELECT_ADDRESS }) {
                    Text(stringResource(R.string.reselect))
                }
                // Disabled while Connected, so this button can't start a second login while one is
                // running.
                Button(
                    enabled = connectionViewModel.loginState !is ClientLoginInfoState.Connected,
                    onClick = { scope.launch { loginAndInputAddress(connectionViewModel, context, ifSelectDataSource) } }
                ) {
                    Text(stringResource(R.string.reconnect))
                }
            }
        }
    }
}

/** One address of a Plex server: its name and product above the address; a click selects it. */
@Composable
private fun PlexResourceItem(
    modifier: Modifier = Modifier,
    name: String,
    product: String,
    addressUrl: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // The row and its RadioButton both call onClick, so a tap anywhere on the row selects it.
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = isSelected, onClick = onClick)
        Column {
            Text("$name · $product", style = MaterialTheme.typography.titleSmall)
            Text(addressUrl, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/** What went wrong with the last login, if anything. */
@Composable
private fun LoginStateMessage(loginState: ClientLoginInfoState?) {
    // Branches are tried from the top. An ErrorState whose error has no message falls back to the
    // generic login-failed text, and any other state, null included, shows nothing.
    val message = when (loginState) {
        is ClientLoginInfoState.ServiceTimeOutState -> stringResource(R.string.server_connection_timeout)
        is ClientLoginInfoState.ConnectError -> stringResource(R.string.server_connection_error)
        is ClientLoginInfoState.UnauthorizedErrorState -> stringResource(R.string.login_failed)
        is ClientLoginInfoState.ErrorState -> loginState.error.message ?: stringResource(R.string.login_failed)
        else -> null
    }
    if (message != null) {
        XyRow { Text(message, color = MaterialTheme.colorScheme.error) }
    }
}

/**
 * Private, so only code in this file can use it.
 */
private enum class ScreenType {
    /**
     * The first step; a protocol card moves on to INPUT_DATA.
     */
    SELECT_DATA_SOURCE,
    /**
     * The address and credential fields; an account login moves on to SELECT_ADDRESS.
     */
    INPUT_DATA,
    /**
     * The account's servers; Connect moves on to LOGIN and the back button returns to INPUT_DATA.
     */
    SELECT_ADDRESS,
    /**
     * The login to the chosen server; Reselect returns to SELECT_ADDRESS.
     */
    LOGIN
}

/**
 * Run by the input step's button in the page's coroutine scope, only when the Plex account case
 * applies.
 */
private suspend fun selectAddressAndLoad(connectionViewModel: ConnectionViewModel,
                                 ifSelectDataSource: MutableState<ScreenType>,
) {

    // The screen switches before getResources is awaited, so it changes even while loading is
    // slow.
    ifSelectDataSource.value = ScreenType.SELECT_ADDRESS

    connectionViewModel.getResources()
}

/**
 * Shared by the Connect button of the server list and the Reconnect button of the login step.
 */
private suspend fun loginAndInputAddress(
    connectionViewModel: ConnectionViewModel,
    context: Context,
    ifSelectDataSource: MutableState<ScreenType>,
) {
    
    // The info index is copied from the URL index, so both point at the same entry before the
    // screen switches to LOGIN.
    connectionViewModel.setSelectInfoIndexData(connectionViewModel.getSelectUrlIndex()) 

    connectionViewModel.setSelectUrlIndexData(connectionViewModel.getSelectUrlIndex()) 

    // LOGIN is set before inputAddress is awaited, so the chosen server, the spinner and the
    // result show while the login runs.
    ifSelectDataSource.value = ScreenType.LOGIN

    connectionViewModel.inputAddress(context)

}

/**
 * The path for every login that is not a Plex account one; the screen stays on INPUT_DATA while it
 * runs.
 */
private suspend fun inputCurrentAddress(
    connectionViewModel: ConnectionViewModel,
    context: Context
) {

    // Seeds the temporary address with the current address before inputAddress runs.
    connectionViewModel.setTmpAddressData(connectionViewModel.getAddress())

    connectionViewModel.inputAddress(context)
}

/**
 * Card for one data source type; index must lie within items or the lookup throws.
 */
@Composable
private fun LazyItemScope.ConnectionProtocolItem(
    items: List<DataSourceType>,
    connectionViewModel: ConnectionViewModel,
    ifSelectDataSource: MutableState<ScreenType>,
    index: Int
) {
    val item = items[index]
    // On click, the chosen type is stored first, and only then does the screen switch to
    // INPUT_DATA.
    ProtocolCard(
        modifier = Modifier.padding(horizontal = 16.dp),
        false,
        connectProtocolPath = item.title,
        connectProtocolDescribe = stringResource(R.string.connect_to_service,  item.describe),
        imgPainter = painterResource(item.img),
        onClick = {
            connectionViewModel.setDataSourceTypeData(item)
            ifSelectDataSource.value = ScreenType.INPUT_DATA

        }
    )
}
