/*
 * Shows the play queue in a modal bottom sheet, fed by the PlaybackViewModel's queue and playback
 * flows. Each time the sheet becomes visible, it jumps to the playing song. Row taps and the
 * remove icon call MusicServiceRemote.service directly and do nothing while that service is null.
 * The caller's onDismiss runs both when the sheet is dismissed by the user and after the hide
 * animation that follows a row tap.
 */
package remix.myplayer.ui.screen.playing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import live.alist.mpv.R
import remix.myplayer.service.MusicServiceRemote
import remix.myplayer.ui.widget.common.TextPrimary
import remix.myplayer.ui.widget.common.TextPrimaryColor
import remix.myplayer.ui.widget.common.TextSecondary
import remix.myplayer.util.ext.CenterInBox
import remix.myplayer.util.ext.clickWithRipple
import remix.myplayer.viewmodel.PlaybackViewModel

/**
 * The play queue in a bottom sheet: a tap plays the song, the cross takes it out of the queue.
 * The playing song is shown in the primary colour and scrolled to when the sheet opens.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayQueueDialog(model: PlaybackViewModel, onDismiss: () -> Unit) {
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    val songs by model.playQueue.collectAsStateWithLifecycle()
    val playback by model.playbackUiState.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    // The effect is keyed on visibility, so the jump runs each time the sheet is shown, not on
    // every queue change. The hidden case does nothing.
    LaunchedEffect(sheetState.isVisible) {
        if (sheetState.isVisible) {
            // The playing song is matched by id. A queue without it gives -1 and leaves the list
            // where it is.
            val index = songs.indexOfFirst { it.id == playback.song.id }
            if (index != -1) listState.scrollToItem(index, 0)
        }
    }
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        TextPrimary(stringResource(R.string.play_queue), Modifier.padding(16.dp), fontSize = 18.sp)
        LazyColumn(state = listState) {
            // Rows have no key, so they are identified by position. index is the queue position
            // later passed to playAt.
            itemsIndexed(songs) { index, song ->
                Row(
                    Modifier.height(60.dp).clickWithRipple(false, false) {
                        // The sheet hides with its animation, and onDismiss runs only once that
                        // hide job completes, so the sheet is not torn down mid-animation. The
                        // play request on the next line is sent at once and does not wait for the
                        // hide.
                        scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                        MusicServiceRemote.service?.playAt(index)
                    },
                    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                ) {
                    Column(Modifier.padding(horizontal = 16.dp).weight(1f), verticalArrangement = Arrangement.Center) {
                        // An invalid song shows only a placeholder line, and its row gets no
                        // remove button below.
                        if (!song.valid()) {
                            TextPrimary(stringResource(R.string.song_lose_effect))
                        } else {
                            // The highlight uses equality with the whole playing song, while the
                            // scroll above matches by id only.
                            val color = if (song == playback.song) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.secondary
                            TextPrimaryColor(song.title, color = color)
                            TextSecondary(song.artist, fontSize = 12.sp)
                        }
                    }
                    if (song.valid()) {
                        // The shown list is not edited here. It redraws only when playQueue emits
                        // again.
                        CenterInBox(Modifier.clickWithRipple(false, false) { MusicServiceRemote.service?.removeFromQueue(song) }.padding(8.dp)) {
                            Icon(Icons.Default.Close, "PlayQueueDelete")
                        }
                    }
                }
            }
        }
    }
}
