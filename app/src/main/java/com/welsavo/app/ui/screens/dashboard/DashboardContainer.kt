/*
 * Shows the signed-in dashboard with four tabs. DashboardContainer collects the active session,
 * makes one QueryManager for each active account and provides it through LocalQueryManager, so
 * every useQuery call below shares its cache. The home tab runs four queries (user, library
 * sections, continue watching, next up) and writes each loaded result to disk through
 * HomeSnapshotPersistAction. If the library query fails, the libraries saved from an earlier visit
 * are shown instead. Switching, adding and removing accounts go through ServerSwitchDialogsHost,
 * using a ServerSwitchDialogsState held by Dashboard. The header buttons open that dialog or sign
 * out.
 */
package com.welsavo.app.ui.screens.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.key
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.welsavo.app.ui.screens.auth.ServerSwitchDialogsHost
import com.welsavo.app.ui.screens.auth.ServerSwitchDialogsState
import com.welsavo.app.ui.screens.auth.ServerSwitchViewModel
import com.welsavo.app.ui.screens.dashboard.favorites.Favorites
import com.welsavo.app.ui.screens.dashboard.home.BurstLibrarySectionItem
import com.welsavo.app.ui.screens.dashboard.home.DashboardGenreSectionItem
import com.welsavo.app.ui.screens.dashboard.home.LibraryItemCard
import com.welsavo.app.ui.screens.dashboard.home.HomeSnapshotPersistAction
import com.welsavo.app.ui.screens.dashboard.home.SessionCheckAction
import com.welsavo.app.ui.screens.dashboard.home.FeatureTabContent
import com.welsavo.app.ui.screens.dashboard.home.GenreSectionsContent
import com.welsavo.app.ui.screens.dashboard.home.HomeLibraryBurstQuery
import com.welsavo.app.ui.screens.dashboard.home.resetForSession
import com.welsavo.app.ui.screens.dashboard.home.markFeaturedItemsAvailable
import com.welsavo.app.ui.screens.dashboard.home.updateStableFeaturedItems
import com.welsavo.data.model.PersistedHomeSnapshot
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.welsavo.app.ui.screens.dashboard.search.SearchContainer
import com.welsavo.app.ui.screens.dashboard.settings.DashboardSettings
import com.welsavo.app.ui.screens.dashboard.home.HomeLibrarySectionUi
import com.welsavo.app.ui.screens.dashboard.home.LocalQueryManager
import com.welsavo.app.ui.screens.dashboard.home.QueryConfig
import com.welsavo.app.ui.screens.dashboard.home.QueryManager
import com.welsavo.app.ui.screens.dashboard.home.QueryState
import com.welsavo.app.ui.screens.dashboard.home.useQuery
import com.welsavo.data.preferences.NetworkPreferences
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.model.UserDto
import com.welsavo.data.repository.AuthRepository
import com.welsavo.data.repository.MediaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import live.alist.mpv.R
import live.alist.mpv.ui.browser.LocalNavigationBarHeight
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The dashboard: a header with the signed-in user and a sign-out action, then one row per library
 * with its latest items; below, the home / search / favourites / settings tabs. Its data goes through one
 * QueryManager, so results are cached per key.
 */
@Composable
fun DashboardContainer(
    onLogout: () -> Unit,
    onViewAll: (String, String?, String?) -> Unit,
    onAddServer: () -> Unit,
    onAddUser: (String, String?) -> Unit,
    onItemClick: (String) -> Unit,
    onOpenSettings: (String) -> Unit,
    onGenreSelected: (String, String?, String?) -> Unit,
) {
    val authRepository: AuthRepository = koinInject()
    // session is null until the flow first emits, and the home tab holds its session-bound effects
    // until it has a value.
    val session by authRepository.activeSession.collectAsState(initial = null)
    val scope = rememberCoroutineScope()
    // Switching to another saved account starts from fresh queries.
    val queryManager = remember(scope, session?.activeServerId) { QueryManager(scope) }
    // The session the home last opened for: a change to another one drops the cached lists.
    val previousSessionKey = remember { mutableStateOf<String?>(null) }
    // Every descendant, including each tab's content, gets this account's QueryManager.
    CompositionLocalProvider(LocalQueryManager provides queryManager) {
        // Everything inside is rebuilt when the active account changes, including the saved tab,
        // so a switch lands back on Home.
        key(session?.activeServerId) {
            // Holds a route string that survives configuration changes.
            var tab by rememberSaveable { mutableStateOf(DashboardDestination.Home.route) }
            // The host's bottom bar is drawn over the tab's content: the tabs sit above it.
            Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(bottom = LocalNavigationBarHeight.current)) {
                // weight(1f) gives the tab content all the height the NavigationBar leaves over.
                Box(Modifier.weight(1f)) {
                    // Any route other than the three named ones shows the home tab.
                    when (tab) {
                        DashboardDestination.Search.route -> SearchContainer(onItemClick)
                        DashboardDestination.Favorites.route -> Favorites(onItemClick)
                        DashboardDestination.Settings.route -> DashboardSettings(onOpenSettings)
                        else -> Dashboard(session, previousSessionKey, onLogout, onViewAll, onAddServer, onAddUser, onItemClick, onGenreSelected)
                    }
                }
                // The bar items are built from the destination and label pairs, with no icon for
                // any of them.
                NavigationBar {
                    listOf(
                        DashboardDestination.Home to R.string.home,
                        DashboardDestination.Search to R.string.search,
                        DashboardDestination.Favorites to R.string.tab_favorites,
                        DashboardDestination.Settings to R.string.settings
                    ).forEach { (destination, label) ->
                        NavigationBarItem(
                            selected = tab == destination.route,
                            onClick = { tab = destination.route },
                            icon = {},
                            label = { Text(stringResource(label)) }
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun Dashboard(
    session: AuthRepository.ActiveSessionSnapshot?,
    previousSessionKey: MutableState<String?>,
    onLogout: () -> Unit,
    onViewAll: (String, String?, String?) -> Unit,
    onAddServer: () -> Unit,
    onAddUser: (String, String?) -> Unit,
    onItemClick: (String) -> Unit,
    onGenreSelected: (String, String?, String?) -> Unit,
) {
    // The repositories come from Koin, and the server switch view model from Koin's view model
    // lookup.
    val repository: MediaRepository = koinInject()
    val authRepository: AuthRepository = koinInject()
    val networkPreferences: NetworkPreferences = koinInject()
    val switchViewModel: ServerSwitchViewModel = koinViewModel()
    val switchState by switchViewModel.uiState.collectAsState()
    // The dialog state is remembered here, so it is kept across recomposition and reset only when
    // the account key above changes.
    val dialogsState = remember { ServerSwitchDialogsState() }
    // Account changes end in navigation, which must run on the main thread.
    val scope = rememberCoroutineScope { Dispatchers.Main.immediate }
    // The timeout is read once, when this first composes. A later change to the setting does not
    // reach these queries until this is rebuilt.
    val requestTimeoutMs = remember { networkPreferences.getTimeoutConfig().requestTimeoutMs.toLong() }

    // The server dialog and the user dialog share this handler. Removing the account that is
    // currently active also signs out.
    val removeAccount: (AuthRepository.SavedServer) -> Unit = { server ->
        scope.launch {
            authRepository.removeSavedServer(server)
            // The comparison uses the session captured when this lambda was built.
            if (server.id == session?.activeServerId) onLogout()
        }
    }
    // Picking a server first runs switchViewModel.switchServer with the new and current URLs, and
    // only on success switches the account and dismisses. Picking a user switches directly. Add
    // user passes the dialog's server URL, or the session's URL when that is null.
    ServerSwitchDialogsHost(
        dialogsState = dialogsState,
        servers = session?.savedServers.orEmpty(),
        currentServerId = session?.activeServerId,
        isLoggedIn = true,
        onDismissRequest = {},
        onServerSelected = { server, dismiss ->
            switchViewModel.switchServer(server.serverUrl, session?.serverUrl, onSuccess = {
                scope.launch {
                    // Launched on the main-thread scope, so dismiss runs after the switch has
                    // finished.
                    authRepository.switchToServer(server)
                    dismiss()
                }
            }, onFailure = null)
        },
        onUserSelected = { server, dismiss ->
            scope.launch {
                authRepository.switchToServer(server)
                dismiss()
            }
        },
        onServerRemove = removeAccount,
        onUserRemove = removeAccount,
        showServers = true,
        showUsers = true,
        showAddServer = true,
        showAddUser = true,
        onAddServer = onAddServer,
        onAddUser = { onAddUser(dialogsState.userSwitchServerUrl ?: session?.serverUrl.orEmpty(), dialogsState.userSwitchServerName) },
        switching = switchState.isSwitching
    )

    // Each string is a cache key in the shared QueryManager, and the featured row below
    // invalidates "home_library_burst" to reload this list. getOrThrow turns a failed Result into
    // a query error.
    val userQuery = useQuery(
        "current_user",
        QueryConfig(300_000L, 1, 200L, true, requestTimeoutMs)
    ) { repository.getCurrentUser().getOrThrow() }
    val libraryBurstQuery = useQuery(
        "home_library_burst",
        QueryConfig(300_000L, 1, 200L, true, requestTimeoutMs)
    ) { HomeLibraryBurstQuery(repository).loadHomeLibrarySections() }
    // Continue watching and next up use different QueryConfig numbers from the user and library
    // queries.
    val continueWatchingQuery = useQuery(
        "continue_watching_resume_api_v2",
        QueryConfig(60_000L, 2, 250L, true, requestTimeoutMs)
    ) { repository.getContinueWatching().getOrThrow() }
    val nextUpQuery = useQuery(
        "home_next_up_api_v1",
        QueryConfig(60_000L, 2, 250L, true, requestTimeoutMs)
    ) { repository.getNextUp().getOrThrow() }

    // The context is passed to each snapshot write.
    val context = LocalContext.current
    val queryManager = LocalQueryManager.current
    // Starts as true and is passed to SessionCheckAction and to every HomeSnapshotPersistAction.
    val isNetworkAvailable = remember { mutableStateOf(true) }
    // Stays null until it is filled; it is read only for the offline library fallback further
    // down.
    val persistedHomeSnapshot = remember { mutableStateOf<PersistedHomeSnapshot?>(null) }
    // Both run once the session is read (not on the frame before it).
    if (session != null) LaunchedEffect(repository) { resetForSession(previousSessionKey, session.activeServerId.orEmpty(), persistedHomeSnapshot, repository) }
    val noCarouselProfileImageUrl = remember { mutableStateOf<String?>(null) }
    // Keyed on repository, so this runs once per repository. A new account id restarts it anyway,
    // because this whole tab sits inside key(activeServerId).
    if (session != null) LaunchedEffect(repository) {
        // Builds a SessionCheckAction with the session's fields and invokes it at once, inside the
        // effect.
        SessionCheckAction(repository, authRepository, session?.username, session?.serverName, session?.serverUrl,
            onLogout, isNetworkAvailable, noCarouselProfileImageUrl, persistedHomeSnapshot)()
    }
    // Each row that loads is kept on disk, for a start without the server.
    LaunchedEffect(continueWatchingQuery.data) { HomeSnapshotPersistAction(continueWatchingQuery, repository, context, isNetworkAvailable, 0)() }
    // Each effect reruns whenever its query yields new data. The last argument (0, 1 or 2) tells
    // the three rows apart.
    LaunchedEffect(nextUpQuery.data) { HomeSnapshotPersistAction(nextUpQuery, repository, context, isNetworkAvailable, 1)() }
    LaunchedEffect(libraryBurstQuery.data) { HomeSnapshotPersistAction(libraryBurstQuery, repository, context, isNetworkAvailable, 2)() }
    // Items without an id are ignored on click.
    val onDtoClick: (BaseItemDto) -> Unit = { item -> item.id?.let(onItemClick) }

    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A missing user, or data that is not a UserDto, gives an empty name, and then the
            // welcome text is empty.
            val name = (userQuery.data as? UserDto)?.name.orEmpty()
            Text(
                text = if (name.isNotBlank()) stringResource(R.string.dashboard_welcome, name) else "",
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier.weight(1f)
            )
            // Opens the account dialog that ServerSwitchDialogsHost draws.
            TextButton(onClick = { dialogsState.showServerSwitchDialog = true }) {
                Text(stringResource(R.string.dashboard_accounts))
            }
            // The repository logout finishes before onLogout navigates away.
            TextButton(onClick = {
                scope.launch {
                    authRepository.logout()
                    onLogout()
                }
            }) {
                Text(stringResource(R.string.dashboard_sign_out))
            }
        }
        // The library query's data is used if there is any. The saved libraries are used only when
        // the query is in error, so while it is still loading with no data this stays null and the
        // spinner shows.
        @Suppress("UNCHECKED_CAST")
        val sections = libraryBurstQuery.data as List<HomeLibrarySectionUi>?
            // Without the server: the libraries kept from the last visit.
            ?: persistedHomeSnapshot.value?.takeIf { libraryBurstQuery.isError }?.homeLibrarySections?.map {
                // A null library id or name becomes an empty string.
                HomeLibrarySectionUi(it.library.id.orEmpty(), it.library.name.orEmpty(), it.library.collectionType, it.items)
            }
        // The carousel shows the newest titles that come with a description.
        val metadataQualifiedFeaturedItems = remember(sections) {
            // The items of every section are flattened, those with a blank overview are dropped,
            // duplicates are removed by id (an item in two libraries counts once), and the first
            // 10 are kept.
            mutableStateOf(sections.orEmpty().flatMap { it.items }.filter { !it.overview.isNullOrBlank() }.distinctBy { it.id }.take(10))
        }
        // Both start empty or false and change only through the effect below.
        val stableFeaturedItems = remember { mutableStateOf(emptyList<BaseItemDto>()) }
        val featuredItemsAvailable = remember { mutableStateOf(false) }
        // The effect reruns only when the list's value changes. A recalculated list that is equal
        // to the old one does not restart it.
        LaunchedEffect(metadataQualifiedFeaturedItems.value) {
            // The availability flag is set before the stable list is updated.
            markFeaturedItemsAvailable(libraryBurstQuery.isLoading, metadataQualifiedFeaturedItems, featuredItemsAvailable)
            updateStableFeaturedItems(true, metadataQualifiedFeaturedItems, stableFeaturedItems)
        }
        when {
            // Order matters: sections, whether loaded or saved, win; an error shows only when
            // there are none; otherwise a spinner is shown.
            sections != null -> LazyColumn(
                contentPadding = PaddingValues(bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                // The featured row is added only once the flag has been set.
                if (featuredItemsAvailable.value) item(key = "featured") {
                    val featuredTitle = stringResource(R.string.dashboard_featured)
                    // The value returned is invoked as composable content. Both refresh callbacks
                    // invalidate the library query's key, which reloads the sections.
                    FeatureTabContent(
                        Modifier, stableFeaturedItems.value, libraryBurstQuery.isLoading, featuredTitle, "", 1f, onDtoClick,
                        { onViewAll("all", null, featuredTitle) }, { queryManager.invalidateQuery("home_library_burst") },
                        { queryManager.invalidateQuery("home_library_burst") }, null, null, null, null
                    )()
                }
                // The two go-on rows share one composable, with their own title and error strings.
                item(key = "continue_watching") {
                    ContinueWatchingSection(
                        R.string.dashboard_continue_watching, R.string.dashboard_failed_continue_watching,
                        continueWatchingQuery, repository, onItemClick
                    )
                }
                item(key = "next_up") {
                    ContinueWatchingSection(R.string.dashboard_next_up, R.string.dashboard_failed_next_up, nextUpQuery, repository, onItemClick)
                }
                // Each library row is keyed by its library id.
                items(sections.size, key = { sections[it].libraryId }) { index ->
                    BurstLibrarySectionItem(index, sections, sections[index], repository, false, onDtoClick, onViewAll)
                }
                // The last argument is 0 for the movie genres item and 1 for the TV genres item.
                item(key = "movie_genres") { DashboardGenreSectionItem(8.dp, true, onDtoClick, onGenreSelected, 0)() }
                item(key = "tv_genres") { GenreSectionsContent(true, onDtoClick, onGenreSelected, 1)() }
            }
            // Reached only when neither the query nor the saved snapshot has sections. The message
            // includes the query's error text, or empty text.
            libraryBurstQuery.isError -> Text(
                text = stringResource(R.string.dashboard_loading_failed, libraryBurstQuery.error.orEmpty()),
                color = MaterialTheme.colorScheme.error,
                modifier = Modifier.padding(16.dp)
            )
            else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // Shown while the library query has no data and no error.
                CircularProgressIndicator()
            }
        }
    }
}

/** A row of items to go on with (continue watching, next up); nothing while it is empty. */
@Composable
private fun ContinueWatchingSection(
    title: Int,
    onError: Int,
    query: QueryState<*>,
    repository: MediaRepository,
    onItemClick: (String) -> Unit,
) {
    // The data is read as a list of BaseItemDto.
    @Suppress("UNCHECKED_CAST")
    val items = query.data as List<BaseItemDto>?
    when {
        // Items take precedence over an error. A non-empty list draws the row, and an empty or
        // missing list with no error draws nothing.
        !items.isNullOrEmpty() -> Column {
            Text(
                text = stringResource(title),
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
            )
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The key is the item id, then the name, then empty text.
                items(items, key = { it.id ?: it.name.orEmpty() }) { item ->
                    LibraryItemCard(item = item, mediaRepository = repository, onClick = { item.id?.let(onItemClick) }, modifier = Modifier.width(120.dp))
                }
            }
        }
        // If there are no items and the query is in error, the failure message with the error text
        // is shown.
        query.isError -> Text(
            text = stringResource(onError, query.error.orEmpty()),
            color = MaterialTheme.colorScheme.error,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}
