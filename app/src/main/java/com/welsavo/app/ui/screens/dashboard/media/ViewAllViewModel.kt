/*
 * Keeps a listing's paged state in one StateFlow. loadItems fetches pages of 60 in the current
 * order and genre and appends them. setSortOption and selectGenre write the state first and then
 * restart from the first page. loadGenres fills the chip list on its own.
 */
package com.welsavo.app.ui.screens.dashboard.media

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Defaults describe an unloaded listing: no items, more pages assumed, SortName ascending, no
 * genre chosen.
 */
data class ViewAllUiState(
    val items: List<BaseItemDto> = emptyList(),
    val isLoading: Boolean = false,
    val hasMorePages: Boolean = true,
    val error: String? = null,
    val sortOption: SortOption = SortOption("SortName", "Ascending"),
    val genres: List<BaseItemDto> = emptyList(),
    val selectedGenreId: String? = null
)

/** A library or genre listing, loaded page by page in the chosen order. */
class ViewAllViewModel(private val mediaRepository: MediaRepository) : ViewModel() {
    private val _uiState = MutableStateFlow(ViewAllUiState())
    val uiState: StateFlow<ViewAllUiState> = _uiState.asStateFlow()
    private var loadJob: Job? = null

    /** Loads the first page ([isInitialLoad]) or the next one, below [parentId] and in genre [libraryId]. */
    fun loadItems(contentType: ContentType, parentId: String?, isInitialLoad: Boolean, libraryId: String?) {
        // First-page loads always run; a next-page request is dropped while a load runs or after
        // the last page.
        if (!isInitialLoad && (_uiState.value.isLoading || !_uiState.value.hasMorePages)) return
        // Cancelling keeps an older fetch, such as a page started before a sort change, from
        // appending to the reset list.
        loadJob?.cancel()
        val state = _uiState.value
        // A chosen genre chip wins over the genre the screen was opened with.
        val genreId = state.selectedGenreId ?: libraryId
        // The next page starts after the items held, at 60 after the first page.
        val startIndex = if (isInitialLoad) 0 else state.items.size
        // isLoading is set before the launch, so the guard above blocks further page requests
        // until this load ends.
        _uiState.value = state.copy(
            isLoading = true,
            error = null,
            items = if (isInitialLoad) emptyList() else state.items,
            hasMorePages = if (isInitialLoad) true else state.hasMorePages
        )
        // Results are appended to the current items. With a total of 130, pages of 60, 60 and 10
        // give 60, 120 and 130, and paging stops at 130. A missing total ends paging after one
        // page. A failure keeps the items, stops paging and stores the message.
        loadJob = viewModelScope.launch {
            mediaRepository.getItems(
                parentId = parentId,
                includeItemTypes = itemTypesFor(contentType),
                sortBy = state.sortOption.sortBy,
                sortOrder = state.sortOption.sortOrder,
                startIndex = startIndex,
                limit = PAGE_SIZE,
                genreIds = genreId
            ).fold(
                onSuccess = { page ->
                    val items = _uiState.value.items + page.items.orEmpty()
                    _uiState.value = _uiState.value.copy(
                        items = items,
                        isLoading = false,
                        hasMorePages = items.size < (page.totalRecordCount ?: items.size)
                    )
                },
                onFailure = { e ->
                    _uiState.value = _uiState.value.copy(isLoading = false, hasMorePages = false, error = e.message.orEmpty())
                }
            )
        }
    }

    /**
     * Not cancelled by item loads and sets no loading flag; a failure leaves the genre list
     * unchanged.
     */
    fun loadGenres(contentType: ContentType, parentId: String?) {
        viewModelScope.launch {
            mediaRepository.getFilteredGenres(itemTypesFor(contentType), parentId).onSuccess { genres ->
                _uiState.value = _uiState.value.copy(genres = genres)
            }
        }
    }

    /**
     * The order is stored before loadItems, which reads it from state.
     */
    fun setSortOption(sortOption: SortOption, contentType: ContentType, parentId: String?, libraryId: String?) {
        _uiState.value = _uiState.value.copy(sortOption = sortOption)
        loadItems(contentType, parentId, isInitialLoad = true, libraryId = libraryId)
    }

    /**
     * Null selects all genres; loadItems then falls back to libraryId.
     */
    fun selectGenre(genreId: String?, contentType: ContentType, parentId: String?, libraryId: String?) {
        _uiState.value = _uiState.value.copy(selectedGenreId = genreId)
        loadItems(contentType, parentId, isInitialLoad = true, libraryId = libraryId)
    }

    /**
     * ContentType.ALL passes null as the item type.
     */
    private fun itemTypesFor(contentType: ContentType): String? = when (contentType) {
        ContentType.MOVIES, ContentType.MOVIES_GENRE -> "Movie"
        ContentType.SERIES, ContentType.TVSHOWS_GENRE -> "Series"
        ContentType.EPISODES -> "Episode"
        ContentType.ALL -> null
    }

    private companion object {
        const val PAGE_SIZE = 60
    }
}
