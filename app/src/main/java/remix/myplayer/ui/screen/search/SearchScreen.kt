/*
 * Filters the library's songs by a typed query and lists the matches. Tapping one replaces the
 * play queue with the match list and starts at the tapped position. The query survives recreation
 * through rememberSaveable, while the matches are recomputed only when the songs or the query
 * change.
 */
package remix.myplayer.ui.screen.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.alist.mpv.R
import remix.myplayer.service.MusicService
import remix.myplayer.service.MusicServiceRemote
import remix.myplayer.ui.widget.common.TextPrimary
import remix.myplayer.ui.widget.common.TextSecondary
import remix.myplayer.util.MusicUtil
import remix.myplayer.util.ext.clickWithRipple
import remix.myplayer.viewmodel.LibraryViewModel
import remix.myplayer.viewmodel.getLibraryViewModel

/** The "search" route: the library's songs whose title holds the typed text; a tap plays the matches from it. */
@Composable
fun SearchScreen(vm: LibraryViewModel = getLibraryViewModel()) {
    val songs by vm.songs.collectAsStateWithLifecycle()
    var query by rememberSaveable { mutableStateOf("") }
    val matches = remember(songs, query) {
        // A blank query shows nothing rather than every song. Matching trims the query and ignores
        // case, so " love " matches "Lovely Day".
        if (query.isBlank()) emptyList() else songs.filter { it.showName.contains(query.trim(), ignoreCase = true) }
    }
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            placeholder = { Text(stringResource(R.string.search)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(8.dp)
        )
        LazyColumn(Modifier.fillMaxSize()) {
            // Rows are keyed by song.key, and LazyColumn rejects duplicate keys among the shown
            // matches.
            itemsIndexed(matches, key = { _, song -> song.key }) { index, song ->
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clickWithRipple {
                            // The tapped index goes in the "position" extra. It indexes matches,
                            // the same list handed to setPlayQueue on the next line, so the
                            // position and the queue agree.
                            val intent = MusicUtil.makeCmdIntent(MusicService.PLAY_SELECTED_SONG, false).putExtra("position", index)
                            // With no service connected, the tap does nothing.
                            MusicServiceRemote.service?.setPlayQueue(matches, intent)
                        }
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    TextPrimary(text = song.showName)
                    TextSecondary(text = song.artist)
                }
            }
        }
    }
}
