/*
 * Shows the user's favourite movies, series and episodes. One repository call fetches them all
 * into remembered state, and that state picks one of four views: error text, a spinner, an empty
 * message, or a column of rows. The rows split the list by item type, with one horizontal row of
 * poster cards per type, and a card click hands the item's id to the caller.
 */
package com.welsavo.app.ui.screens.dashboard.favorites

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welsavo.app.ui.screens.dashboard.home.LibraryItemCard
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository
import live.alist.mpv.R
import org.koin.compose.koinInject

/** The dashboard's favourites tab: the user's favourite movies, shows and episodes, one row each. */
@Composable
fun Favorites(onItemClick: (String) -> Unit) {
    // The repository comes from Koin and is passed down to each card, which uses it to build its
    // own poster URL.
    val repository: MediaRepository = koinInject()
    // Null means the fetch has not finished. An empty list means it finished with no favourites,
    // which shows the empty message instead of the spinner.
    var favorites by remember { mutableStateOf<List<BaseItemDto>?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    // Loaded each time the tab is shown, so marks made on a detail page appear.
    LaunchedEffect(Unit) {
        // One request covers all three types as a comma-separated list, and the rows below split
        // the result again by each item's exact type string. Items of any other type appear in no
        // row.
        repository.getFavoriteItems("Movie,Series,Episode")
            .onSuccess { favorites = it }
            .onFailure { error = it.message ?: it.toString() }
    }
    // The list is copied into a local val so that the null and empty checks below smart-cast it
    // inside the branches. A delegated state property cannot be smart-cast.
    val items = favorites
    // The error is checked first, so a failed fetch shows its message even though favorites stays
    // null.
    when {
        error != null -> Text(
            text = stringResource(R.string.dashboard_loading_failed, error.orEmpty()),
            color = MaterialTheme.colorScheme.error,
            modifier = Modifier.padding(16.dp)
        )
        items == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        items.isEmpty() -> Text(
            text = stringResource(R.string.favorites_empty),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.padding(16.dp)
        )
        else -> LazyColumn(contentPadding = PaddingValues(vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(20.dp)) {
            // Each row filters the whole list, and a row whose filter comes out empty draws
            // nothing. For example, two movies and one episode give a movie row and an episode row
            // but no shows row.
            item { FavoriteTierSection(stringResource(R.string.search_results_movies), items.filter { it.type == "Movie" }, repository, onItemClick) }
            item { FavoriteTierSection(stringResource(R.string.search_results_shows), items.filter { it.type == "Series" }, repository, onItemClick) }
            item { FavoriteTierSection(stringResource(R.string.search_results_episodes), items.filter { it.type == "Episode" }, repository, onItemClick) }
        }
    }
}

/**
 * Draws a titled row of cards, or returns before drawing anything when items is empty, so a
 * heading never appears without cards.
 */
@Composable
private fun FavoriteTierSection(title: String, items: List<BaseItemDto>, repository: MediaRepository, onItemClick: (String) -> Unit) {
    if (items.isEmpty()) return
    Column {
        RowTitle(title)
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Keys use the id, or the name when the id is null, and LazyRow needs them unique
            // within the row. A card whose item has no id ignores clicks, because onItemClick only
            // runs on a non-null id.
            items(items, key = { it.id ?: it.name.orEmpty() }) { item ->
                LibraryItemCard(item, repository, onClick = { item.id?.let(onItemClick) }, modifier = Modifier.width(120.dp))
            }
        }
    }
}

/**
 * Shared row heading, with a 16 dp side inset that lines it up with the rows' content padding.
 */
@Composable
private fun RowTitle(title: String) {
    Text(
        text = title,
        style = MaterialTheme.typography.titleMedium,
        color = MaterialTheme.colorScheme.onBackground,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    )
}
