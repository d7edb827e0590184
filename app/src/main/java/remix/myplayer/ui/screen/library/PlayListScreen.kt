/*
 * Lists the library's play lists through ModelList, which takes the list, the play list origin for
 * multi-select, a title taken from each list's name, and a plural subtitle.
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
fun PlayListScreen() {
    val playLists by getLibraryViewModel().playLists.collectAsStateWithLifecycle()
    ModelList(playLists, MultiSelectState.Where.PlayList, { it.name }, {
        // The song count is passed twice, once to choose the plural form and once as a format
        // argument; in English, 1 id picks the "one" form and 3 ids the "other" form.
        pluralStringResource(R.plurals.song_num_1, it.songIds.size, it.name, it.songIds.size)
    })
}
