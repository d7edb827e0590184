/*
 * Runs one debounced folder search and writes its outcome into the given Compose states. With
 * search mode off or a blank query, it clears the results and the loading flag at once and
 * returns.
 */
package live.alist.mpv.ui.browser.folderlist

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import live.alist.mpv.domain.media.model.VideoFolder

internal suspend fun runFolderSearch(
    context: Context,
    isSearching: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    isSearchLoading: MutableState<Boolean>,
    searchResults: MutableState<List<VideoFolder>>
) {
    if (!isSearching.value) {
        searchResults.value = emptyList()
        isSearchLoading.value = false
        return
    }
    if (searchQuery.value.isBlank()) {
        searchResults.value = emptyList()
        isSearchLoading.value = false
        return
    }

    // Debounce typing before querying
    delay(250)
    // Loading is raised only after the delay and lowered in finally, so it resets whether the
    // search succeeds or throws; a thrown exception also empties the results.
    isSearchLoading.value = true
    try {
        val foundResults = searchFoldersAndVideos(
            context,
            searchQuery.value
        )
        searchResults.value = foundResults
    } catch (e: Exception) {
        Log.e("FolderListScreen", "Error during search", e)
        searchResults.value = emptyList()
    } finally {
        isSearchLoading.value = false
    }
}
