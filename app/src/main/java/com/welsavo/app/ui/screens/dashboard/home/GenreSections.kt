/*
 * Shows the home screen's genre rows for movies and TV shows. Each section composable starts a
 * genre load once into remembered state and draws one keyed entry per genre. Every GenreRow
 * fetches its own titles when it enters composition and draws nothing until some arrive.
 * scanMovieGenres writes a fetched genre result into that state and the "movie_genres" cache.
 */
package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welsavo.app.ui.screens.dashboard.home.LibraryItemCard
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository
import org.koin.compose.koinInject

/** Applies a fetched movie genre list: cached under "movie_genres" and shown; a failure keeps the shown list. */
internal fun scanMovieGenres(result: Result<List<BaseItemDto>>, genres: MutableState<List<BaseItemDto>>, isLoading: MutableState<Boolean>) {
    // Cache and shown list change only on success, even when the list is empty.
    result.onSuccess { list ->
        Cache.put("movie_genres", list)
        genres.value = list
    }
    // The flag is cleared after success and after failure alike, so a failed fetch never leaves it
    // set.
    isLoading.value = false
}

/** One row per movie genre of the server, each with the genre's titles. */
@Composable
internal fun MovieGenreSections(showHeaders: Boolean, onItemClick: (BaseItemDto) -> Unit, onGenreSelected: (String, String?, String?) -> Unit) {
    val repository: MediaRepository = koinInject()
    val genres = remember { mutableStateOf(emptyList<BaseItemDto>()) }
    val isLoading = remember { mutableStateOf(false) }
    // Keyed on the repository, so the load runs once on entering composition and again only if a
    // different repository is injected.
    LaunchedEffect(repository) { loadCachedMovieGenres(isLoading, genres, repository) }
    Column {
        // key(genre.id) ties each genre's composition, and the titles its row has loaded, to that
        // genre when the list is replaced or reordered.
        genres.value.forEach { genre ->
            key(genre.id) { ProgressiveGenreSectionContent(genre, repository, showHeaders, onItemClick, onGenreSelected, 2)() }
        }
    }
}

/** One row per TV show genre of the server, each with the genre's shows. */
@Composable
internal fun TVShowGenreSections(showHeaders: Boolean, onItemClick: (BaseItemDto) -> Unit, onGenreSelected: (String, String?, String?) -> Unit) {
    val repository: MediaRepository = koinInject()
    val genres = remember { mutableStateOf(emptyList<BaseItemDto>()) }
    val isLoading = remember { mutableStateOf(false) }
    LaunchedEffect(repository) { loadTvGenres(isLoading, genres, repository) }
    Column {
        // Same keying as the movie sections; the last argument is 0 here and 2 there.
        genres.value.forEach { genre ->
            key(genre.id) { ProgressiveGenreSectionContent(genre, repository, showHeaders, onItemClick, onGenreSelected, 0)() }
        }
    }
}

/**
 * Lists only movies. A header click goes to GenreClickHandler with 1 and the genre's name, or an
 * empty string when it has none.
 */
@Composable
internal fun ProgressiveMovieGenreSection(dto: BaseItemDto, repository: MediaRepository, showHeaders: Boolean, onItemClick: (BaseItemDto) -> Unit, onGenreSelected: (String, String?, String?) -> Unit) =
    GenreRow(dto, repository, "Movie", showHeaders, onItemClick, GenreClickHandler(1, dto, dto.name.orEmpty(), onGenreSelected))

@Composable
internal fun ProgressiveTVShowGenreSection(dto: BaseItemDto, repository: MediaRepository, showHeaders: Boolean, onItemClick: (BaseItemDto) -> Unit, onGenreSelected: (String, String?, String?) -> Unit) =
    GenreRow(dto, repository, "Series", showHeaders, onItemClick, GenreClickHandler(0, dto, dto.name.orEmpty(), onGenreSelected))

/** The titles of one genre, loaded when the row is first shown; a genre with none shows nothing. */
@Composable
private fun GenreRow(
    genre: BaseItemDto,
    repository: MediaRepository,
    includeItemTypes: String,
    showHeaders: Boolean,
    onItemClick: (BaseItemDto) -> Unit,
    onHeaderClick: () -> Unit,
) {
    // Starts empty and refetches when the genre id changes: no parent, the given item type,
    // SortName ascending, start index 0, at most 20 results, this genre only. A failure or a null
    // page leaves the list empty.
    val items by produceState<List<BaseItemDto>>(emptyList(), genre.id) {
        value = repository.getItems(null, includeItemTypes, "SortName", "Ascending", 0, 20, genre.id)
            .getOrNull()?.items.orEmpty()
    }
    // While loading, after a failure, or for a genre without titles, neither header nor row is
    // drawn, so sections appear one by one as their fetches finish.
    if (items.isEmpty()) return
    Column {
        if (showHeaders) {
            // clickable comes before padding in the chain, so the padding around the name takes
            // the click too.
            Text(
                text = genre.name.orEmpty(),
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier.clickable(onClick = onHeaderClick).padding(horizontal = 16.dp, vertical = 8.dp)
            )
        }
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Keys must be unique within the row; an item without an id is keyed by its name.
            items(items, key = { it.id ?: it.name.orEmpty() }) { item ->
                LibraryItemCard(item = item, mediaRepository = repository, onClick = DashboardClickAction(onItemClick, item, 0), modifier = Modifier.width(120.dp))
            }
        }
    }
}
