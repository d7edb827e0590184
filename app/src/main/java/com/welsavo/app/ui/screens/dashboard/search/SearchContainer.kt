package com.welsavo.app.ui.screens.dashboard.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welsavo.app.ui.screens.dashboard.home.LibraryItemCard
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository
import kotlinx.coroutines.delay
import live.alist.mpv.R
import org.koin.compose.koinInject

/** The dashboard's search tab: a query field, then the hits grouped into movies, shows and episodes. */
@Composable
fun SearchContainer(onItemClick: (String) -> Unit) {
    val repository: MediaRepository = koinInject()
    val context = LocalContext.current
    var query by rememberSaveable { mutableStateOf("") }
    var results by remember { mutableStateOf<CategorizedSearchResults?>(null) }
    var error by remember { mutableStateOf<String?>(null) }

    LaunchedEffect(query) {
        val term = query.trim()
        if (term.isEmpty()) {
            results = null
            error = null
            return@LaunchedEffect
        }
        // Waits for typing to pause before asking the server.
        delay(300)
        repository.searchItems(term).onSuccess { items ->
            error = null
            results = CategorizedSearchResults(
                items.filter { it.type.equals("Movie", ignoreCase = true) },
                items.filter { it.type.equals("Series", ignoreCase = true) },
                items.filter { it.type.equals("Episode", ignoreCase = true) }
            )
            SearchBurstImagePrefetcher.preload(items, repository, context, true)
        }.onFailure { error = it.message ?: it.toString() }
    }

    Column(Modifier.fillMaxSize()) {
        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            singleLine = true,
            placeholder = { Text(stringResource(R.string.search_hint)) },
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        )
        val current = results
        when {
            error != null -> EmptySearchState(stringResource(R.string.search_error, error.orEmpty()))
            current == null -> EmptySearchState(null)
            current.movieResults.isEmpty() && current.showResults.isEmpty() && current.episodeResults.isEmpty() ->
                EmptySearchState(stringResource(R.string.search_no_results, query.trim()))
            else -> LazyColumn(
                contentPadding = PaddingValues(bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                item { SearchResultRow(stringResource(R.string.search_results_movies), current.movieResults, repository, onItemClick) }
                item { SearchResultRow(stringResource(R.string.search_results_shows), current.showResults, repository, onItemClick) }
                item { SearchResultRow(stringResource(R.string.search_results_episodes), current.episodeResults, repository, onItemClick) }
            }
        }
    }
}

@Composable
private fun SearchResultRow(title: String, items: List<BaseItemDto>, repository: MediaRepository, onItemClick: (String) -> Unit) {
    if (items.isEmpty()) return
    Column {
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onBackground,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        )
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            items(items, key = { it.id ?: it.name.orEmpty() }) { item ->
                val name = item.name ?: stringResource(R.string.search_result_unknown_title)
                LibraryItemCard(item.copy(name = name), repository, onClick = { item.id?.let(onItemClick) }, modifier = Modifier.width(120.dp))
            }
        }
    }
}
