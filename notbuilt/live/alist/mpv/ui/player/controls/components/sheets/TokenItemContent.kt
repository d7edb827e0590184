/*
 * Draws one search token as a selectable chip and turns chip taps into subtitle searches. The
 * selected set, the query text, the searching flag, the results and the error message live in
 * MutableState objects shared with the surrounding sheet. A tap first toggles the token in the set
 * and then rebuilds the query from the whole set. Only then, if any token is still selected, does
 * it start performSearch. The order matters because performSearch receives the query state after
 * it has been rewritten.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

import live.alist.mpv.domain.subtitle.XunleiResult
import live.alist.mpv.domain.subtitle.repository.XunleiRepository

class TokenItemContent(
    private val items: List<String>,
    private val scope: CoroutineScope,
    private val repository: XunleiRepository,
    private val emptySearchQueryMessage: String,
    private val noSubtitlesFoundMessage: String,
    private val searchFailedMessage: String,
    private val selectedTokensState: MutableState<Set<String>>,
    private val searchQueryState: MutableState<String>,
    private val errorMessageState: MutableState<String?>,
    private val isSearchingState: MutableState<Boolean>,
    private val searchResultsState: MutableState<List<XunleiResult>>,
) {
    @Composable
    fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        val token = items[index]
        // Membership uses string equality, so duplicate tokens in the list share one selected
        // state and toggle together.
        val isSelected = token in selectedTokensState.value

        TokenChip(
            text = token,
            isSelected = isSelected,
            onClick = {
                // Toggle the token in the selection
                selectedTokensState.value =
                    if (token in selectedTokensState.value) {
                        // Set minus and plus return new sets, and assigning a new instance
                        // notifies anything reading the state.
                        selectedTokensState.value - token
                    } else {
                        selectedTokensState.value + token
                    }

                // Rebuild the query from the selection and search only when something is selected
                searchQueryState.value = buildSearchQuery(selectedTokensState.value)
                if (selectedTokensState.value.isNotEmpty()) {
                    // If the last token is deselected, the query is rebuilt from an empty set but
                    // no search starts, so earlier results and errors stay as they were.
                    performSearch(
                        scope = scope,
                        searchQueryState = searchQueryState,
                        errorMessageState = errorMessageState,
                        repository = repository,
                        isSearchingState = isSearchingState,
                        searchResultsState = searchResultsState,
                        emptySearchQueryMessage = emptySearchQueryMessage,
                        noSubtitlesFoundMessage = noSubtitlesFoundMessage,
                        searchFailedMessage = searchFailedMessage,
                    )
                }
            },
        )
    }
}
