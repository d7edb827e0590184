/*
 * Lists the library's genres through ModelList, with selection scoped to Where.Genre.
 */
package remix.myplayer.ui.screen.library

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.pluralStringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.alist.mpv.R
import remix.myplayer.viewmodel.MultiSelectState
import remix.myplayer.viewmodel.getLibraryViewModel

@Composable
fun GenreScreen() {
    val genres by getLibraryViewModel().genres.collectAsStateWithLifecycle()
    // The count picks the plural form and also fills the format, after the genre name.
    ModelList(genres, MultiSelectState.Where.Genre, { it.genre }, { pluralStringResource(R.plurals.song_num_1, it.count, it.genre, it.count) })
}
