/*
 * Lists the saved network favourites from NetworkStreamingViewModel, sorted on screen by display
 * name or by timestamp, in either direction. The sort choice is local Compose state switched by
 * two filter chips. Tapping a row opens NetworkBrowserScreen at the saved connection and path. Its
 * delete button removes the favourite through the view model, whose favorites flow then redraws
 * the list.
 */
package live.alist.mpv.ui.browser.networkstreaming

import android.app.Application
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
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
import live.alist.mpv.presentation.Screen
import live.alist.mpv.ui.browser.components.backIconLambda
import live.alist.mpv.ui.browser.states.EmptyState
import live.alist.mpv.ui.utils.LocalBackStack
import live.alist.mpv.ui.utils.popSafely

/**
 * The favourite network folders, sorted by name or by the date they were added; one opens in the
 * network browser.
 */
@Serializable
object NetworkFavoritesScreen : Screen {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val context = LocalContext.current
        val backStack = LocalBackStack.current
        // The factory is given the Application, so viewModel() can build a view model that takes
        // it as an argument.
        val viewModel: NetworkStreamingViewModel = viewModel(
            factory = NetworkStreamingViewModel.factory(context.applicationContext as Application),
        )
        val favorites by viewModel.favorites.collectAsStateWithLifecycle()
        // Starts newest first. remember keeps the choice only while this screen stays composed, so
        // it resets to DATE_DESC after leaving.
        var sortType by remember { mutableStateOf(FavoriteSortType.DATE_DESC) }
        // The list is re-sorted only when the favourites or the sort type change, not on every
        // recomposition. Names compare lower-cased, so "alpha" sorts before "Beta".
        val sorted = remember(favorites, sortType) {
            when (sortType) {
                FavoriteSortType.NAME_ASC -> favorites.sortedBy { it.displayName.lowercase() }
                FavoriteSortType.NAME_DESC -> favorites.sortedByDescending { it.displayName.lowercase() }
                FavoriteSortType.DATE_ASC -> favorites.sortedBy { it.timestamp }
                FavoriteSortType.DATE_DESC -> favorites.sortedByDescending { it.timestamp }
            }
        }

        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.network_favorites_title)) },
                    navigationIcon = { IconButton(onClick = { backStack.popSafely() }, content = backIconLambda) },
                )
            },
        ) { padding ->
            Column(Modifier.padding(padding).fillMaxSize()) {
                Row(Modifier.padding(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Both date orders count as "not by name", so exactly one chip is highlighted
                    // at any time.
                    val byName = sortType == FavoriteSortType.NAME_ASC || sortType == FavoriteSortType.NAME_DESC
                    // A second tap on the selected key turns its direction around.
                    FilterChip(
                        selected = byName,
                        onClick = { sortType = if (sortType == FavoriteSortType.NAME_ASC) FavoriteSortType.NAME_DESC else FavoriteSortType.NAME_ASC },
                        label = { Text(stringResource(R.string.network_favorites_sort_name)) },
                    )
                    // The first tap on a chip picks its starting direction, NAME_ASC for name or
                    // DATE_DESC for date, and a second tap flips it. For example, from DATE_DESC a
                    // name tap gives NAME_ASC, another gives NAME_DESC, and a date tap then
                    // returns to DATE_DESC.
                    FilterChip(
                        selected = !byName,
                        onClick = { sortType = if (sortType == FavoriteSortType.DATE_DESC) FavoriteSortType.DATE_ASC else FavoriteSortType.DATE_DESC },
                        label = { Text(stringResource(R.string.network_favorites_sort_date)) },
                    )
                }
                // This checks the full favourites list, since sorting never drops entries.
                if (sorted.isEmpty()) {
                    EmptyState(
                        icon = Icons.Filled.Star,
                        title = stringResource(R.string.network_favorites_empty_title),
                        message = stringResource(R.string.network_favorites_empty_message),
                        modifier = Modifier.fillMaxSize(),
                    )
                } else {
                    LazyColumn(Modifier.fillMaxSize()) {
                        // Keys use the favourite's id, which must be unique in the list. Keying
                        // keeps each row tied to its entry when the order changes.
                        items(sorted, key = { it.id }) { favorite ->
                            ListItem(
                                headlineContent = { Text(favorite.displayName) },
                                supportingContent = { Text("${favorite.connectionName} ${favorite.path}", maxLines = 1) },
                                leadingContent = { Icon(Icons.Filled.Folder, contentDescription = null) },
                                trailingContent = {
                                    IconButton(onClick = { viewModel.deleteFavorite(favorite) }) {
                                        Icon(Icons.Filled.Delete, stringResource(R.string.network_favorite_remove))
                                    }
                                },
                                modifier = Modifier.clickable {
                                    // Pushes the browser on top of this screen, opened directly at
                                    // the saved path of the saved connection.
                                    backStack.add(NetworkBrowserScreen(favorite.connectionId, favorite.path))
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}
