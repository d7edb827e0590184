/*
 * Shows one paged listing: a top bar with back button, title and sort menu, an optional row of
 * genre chips, and a grid of item cards. All data comes from ViewAllViewModel's uiState. The
 * screen starts loads and forwards sort and genre choices, each of which makes the view model
 * restart from the first page. A snapshot flow over scroll position and item count drives
 * GridLoadMoreEffect for later pages.
 */
package com.welsavo.app.ui.screens.dashboard.media

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.welsavo.app.ui.screens.dashboard.home.LibraryItemCard
import com.welsavo.app.ui.screens.detail.GridLoadMoreEffect
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository
import live.alist.mpv.R
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/** The orders a listing offers, with their labels. */
private val sortOptions = listOf(
    SortOption("SortName", "Ascending") to R.string.viewall_sort_name,
    SortOption("DateCreated", "Descending") to R.string.viewall_sort_date_added,
    SortOption("ProductionYear", "Descending") to R.string.viewall_sort_year
)

/**
 * All items of a library (or of a genre): a grid loaded page by page as it scrolls, with a sort
 * menu and a row of genre filters.
 */
@Composable
fun ViewAllScreen(
    contentType: ContentType,
    parentId: String?,
    title: String,
    genreId: String?,
    onItemClick: (BaseItemDto) -> Unit,
    onBack: (() -> Unit)? = null,
) {
    // The view model holds the paging state; the repository is only handed to each card.
    val viewModel: ViewAllViewModel = koinViewModel()
    val repository: MediaRepository = koinInject()
    val uiState = viewModel.uiState.collectAsState()
    val gridState = rememberLazyGridState()
    // Reassigned from uiState on every recomposition, so it holds the list last composed; it is
    // passed to GridLoadMoreEffect next to the live state.
    val shownItems = remember { mutableStateOf<List<*>>(emptyList<Any?>()) }
    shownItems.value = uiState.value.items
    var sortMenuOpen by remember { mutableStateOf(false) }

    // Reruns whenever the listing changes. The first page loads with genreId as the fallback
    // genre. Genre chips are fetched only when no genre is fixed, so a genre listing normally
    // shows no chip row.
    LaunchedEffect(contentType, parentId, genreId) {
        viewModel.loadItems(contentType, parentId, isInitialLoad = true, libraryId = genreId)
        if (genreId == null) viewModel.loadGenres(contentType, parentId)
    }
    // Keyed on the grid state, so one collector lives for the whole screen.
    LaunchedEffect(gridState) {
        // Emits only when the pair changes: the last visible index moving from 40 to 41, or a page
        // growing the list from 60 to 120. Scrolling that keeps the same last visible item emits
        // nothing.
        snapshotFlow { gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index to uiState.value.items.size }
            .collect {
                // Each emission builds a new GridLoadMoreEffect and runs it to the end before the
                // next value is collected.
                GridLoadMoreEffect(
                    gridState, uiState.value.items, viewModel, contentType, parentId, genreId, shownItems, uiState
                ).invokeSuspend()
            }
    }

    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back button exists only when a handler is given.
            if (onBack != null) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
            // weight(1f) gives the title all width the buttons leave, so a long title ends in an
            // ellipsis and the sort button stays at the end.
            Text(
                text = title,
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.onBackground,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f).padding(start = 12.dp)
            )
            // The Box anchors the dropdown menu to the sort button.
            Box {
                IconButton(onClick = { sortMenuOpen = true }) {
                    Icon(Icons.AutoMirrored.Filled.Sort, contentDescription = stringResource(R.string.viewall_sort))
                }
                DropdownMenu(expanded = sortMenuOpen, onDismissRequest = { sortMenuOpen = false }) {
                    // The menu closes before the reload starts; the current order is not marked.
                    sortOptions.forEach { (option, label) ->
                        DropdownMenuItem(
                            text = { Text(stringResource(label)) },
                            onClick = {
                                sortMenuOpen = false
                                viewModel.setSortOption(option, contentType, parentId, genreId)
                            }
                        )
                    }
                }
            }
        }
        val genres = uiState.value.genres
        // The chip row appears only once genres have arrived; an empty or failed genre fetch shows
        // none.
        if (genres.isNotEmpty()) {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The all chip clears the selected genre, so loads fall back to the genreId the
                // screen was opened with.
                item {
                    FilterChip(
                        selected = uiState.value.selectedGenreId == null,
                        onClick = { viewModel.selectGenre(null, contentType, parentId, genreId) },
                        label = { Text(stringResource(R.string.viewall_all_genres)) }
                    )
                }
                // Chip keys use the id, or the name when the id is missing.
                items(genres, key = { it.id ?: it.name.orEmpty() }) { genre ->
                    FilterChip(
                        selected = uiState.value.selectedGenreId == genre.id,
                        onClick = { viewModel.selectGenre(genre.id, contentType, parentId, genreId) },
                        label = { Text(genre.name.orEmpty()) }
                    )
                }
            }
        }
        val state = uiState.value
        // Order matters: the spinner shows only for an empty list that is loading, so later pages
        // load under the visible grid.
        when {
            state.items.isEmpty() && state.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            // Empty and not loading shows the last error, or else the empty library text. A
            // failure on a later page keeps the grid and shows no text.
            state.items.isEmpty() -> Text(
                text = state.error?.let { stringResource(R.string.dashboard_loading_failed, it) }
                    ?: stringResource(R.string.dashboard_empty_library),
                color = if (state.error != null) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(16.dp)
            )
            else -> LazyVerticalGrid(
                columns = GridCells.Adaptive(110.dp),
                state = gridState,
                contentPadding = PaddingValues(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Adaptive 110 dp columns fit as many cells as the width allows: a 360 dp grid
                // leaves 328 dp inside its padding, and (328 + 12) / (110 + 12) gives 2 columns.
                items(state.items, key = { it.id ?: it.name.orEmpty() }) { item ->
                    LibraryItemCard(item = item, mediaRepository = repository, onClick = { onItemClick(item) })
                }
            }
        }
    }
}
