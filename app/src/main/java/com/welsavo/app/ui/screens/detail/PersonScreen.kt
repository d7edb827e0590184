/*
 * Loads a person and the titles they appear in from the injected MediaRepository, then shows a
 * back row with the person's name above an error message, a spinner or a grid.
 * PersonScreenContainer holds three nullable states keyed on personId and fills them from one
 * coroutine that runs both requests in turn. PersonItemsGrid gets the finished title list and the
 * person's overview and lays out full-width headers followed by one card per title.
 */
package com.welsavo.app.ui.screens.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.unit.dp
import com.welsavo.app.ui.screens.dashboard.home.LibraryItemCard
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository
import org.koin.compose.koinInject

/**
 * A person's page: the name (and biography) the server keeps for [personId], then a grid of the
 * titles the person appears in; [onItemClick] opens one.
 */
@Composable
fun PersonScreenContainer(personId: String, onBack: () -> Unit, onItemClick: (String) -> Unit) {
    val repository: MediaRepository = koinInject()
    // Keying remember on personId resets all three states to null when the id changes, so the
    // previous person's name, titles or error is never shown for a new one.
    var person by remember(personId) { mutableStateOf<BaseItemDto?>(null) }
    var items by remember(personId) { mutableStateOf<List<BaseItemDto>?>(null) }
    var error by remember(personId) { mutableStateOf<String?>(null) }
    // The two requests run one after the other in the same coroutine; a failure of the first sets
    // error but does not stop the second, and a second failure overwrites the first message.
    LaunchedEffect(personId) {
        repository.getItemById(personId).onSuccess { person = it }.onFailure { error = it.message ?: it.toString() }
        repository.getPersonItems(personId).onSuccess { items = it }.onFailure { error = it.message ?: it.toString() }
    }
    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = MaterialTheme.colorScheme.onBackground)
            }
            // Stays blank until getItemById succeeds, and stays blank for good if it fails.
            Text(person?.name.orEmpty(), style = MaterialTheme.typography.titleLarge, color = MaterialTheme.colorScheme.onBackground)
        }
        // Copied into a local val because a delegated var cannot be smart-cast, which lets the
        // else branch pass titles as a non-null list.
        val titles = items
        // Error wins over everything, so any failure hides the grid even when the titles did load;
        // person may still be null in the else branch, which only drops the biography.
        when {
            error != null -> Text(error.orEmpty(), color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp))
            titles == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            else -> PersonItemsGrid(person?.overview, titles, repository, onItemClick)
        }
    }
}

@Composable
private fun PersonItemsGrid(overview: String?, titles: List<BaseItemDto>, repository: MediaRepository, onItemClick: (String) -> Unit) {
    // Adaptive columns fit as many tracks as the width allows with each at least 110 dp wide.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(110.dp),
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The biography header is skipped for a null, empty or whitespace-only overview; both
        // headers span every column through maxLineSpan.
        if (!overview.isNullOrBlank()) {
            item(span = { GridItemSpan(maxLineSpan) }) { OverviewSection(overview = overview, title = "Biography") }
        }
        item(span = { GridItemSpan(maxLineSpan) }) {
            Text("Appears in", style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onBackground)
        }
        // The key is the id, or the name when the id is null; a card whose item has no id ignores
        // clicks.
        items(titles, key = { it.id ?: it.name.orEmpty() }) { item ->
            LibraryItemCard(item = item, mediaRepository = repository, onClick = { item.id?.let(onItemClick) })
        }
    }
}
