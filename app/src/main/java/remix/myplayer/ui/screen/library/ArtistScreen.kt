/*
 * Lists the library's artists through ModelList, with selection scoped to Where.Artist.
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
fun ArtistScreen() {
    val artists by getLibraryViewModel().artists.collectAsStateWithLifecycle()
    // The count both picks the plural form and fills the format, after the artist name.
    ModelList(artists, MultiSelectState.Where.Artist, { it.artist }, { pluralStringResource(R.plurals.song_num_1, it.count, it.artist, it.count) })
}
