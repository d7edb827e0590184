/*
 * Keeps the selected M3U filter valid for the current playlist, where a selection is either one of
 * the sentinel keys for all and favorites or a plain category name.
 */
package live.alist.mpv.ui.browser.playlist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import live.alist.mpv.database.entities.PlaylistEntity

// Falls back to the "all" filter when the selected one no longer applies.
internal suspend fun resetM3uFilter(
    hasFavoriteStreams: Boolean,
    playlist: State<PlaylistEntity?>,
    selectedM3UFilter: MutableState<String>,
    categories: State<List<String>>,
) {
    val playlistSafe = PlaylistDetailScreen.contentPlaylist(playlist)
    // When there is no playlist or it is not M3U, the filter always resets to all.
    if (playlistSafe == null || !playlistSafe.isM3uPlaylist()) {
        PlaylistDetailScreen.contentSetSelectedM3UFilter(selectedM3UFilter, "__m3u_all__")
        return
    }
    val selected = PlaylistDetailScreen.contentSelectedM3UFilter(selectedM3UFilter)
    // For example, with categories [News, Sports], a selection of Movies resets to all, while News
    // is kept.
    if (
        selected != "__m3u_all__" &&
            selected != "__m3u_favorites__" &&
            selected !in PlaylistDetailScreen.contentCategories(categories)
    ) {
        PlaylistDetailScreen.contentSetSelectedM3UFilter(selectedM3UFilter, "__m3u_all__")
    } else if (selected == "__m3u_favorites__" && !hasFavoriteStreams) {
        // Favorites stays selected only while favorite streams exist.
        PlaylistDetailScreen.contentSetSelectedM3UFilter(selectedM3UFilter, "__m3u_all__")
    }
}
