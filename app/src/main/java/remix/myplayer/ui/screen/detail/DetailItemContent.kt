/*
 * Renders one song row of a detail list and decides what its taps do. A tap either toggles the
 * song in an active detail selection, opens the playing screen for the song that is playing, or
 * replaces the play queue with the whole list starting at this row. A long press starts or extends
 * the selection.
 */
package remix.myplayer.ui.screen.detail

import android.content.Context
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.data.model.audio.Song
import remix.myplayer.service.MusicService
import remix.myplayer.service.MusicServiceRemote
import remix.myplayer.service.playback.PlaybackUiState
import remix.myplayer.ui.widget.library.list.ListSong
import remix.myplayer.util.MusicUtil
import remix.myplayer.viewmodel.MainViewModel
import remix.myplayer.viewmodel.MultiSelectState

@Composable
internal fun DetailItemContent(
    items: List<Song>,
    index: Int,
    model: APlayerModel,
    popupEnabled: Boolean,
    multiSelectState: State<MultiSelectState>,
    mainVM: MainViewModel,
    playbackState: State<PlaybackUiState>,
    nav: NavHostController,
    context: Context,
    selectedIds: State<Set<Any>>,
) {
    // index must lie within items; an index out of range throws.
    val song = items[index]
    val selected = selectedIds.value.contains(song.key)
    // Compares by id, so the row is marked current even while playback is paused.
    val isPlaying = playbackState.value.song.id == song.id
    ListSong(Modifier.height(64.dp), song, model, selected, isPlaying, popupEnabled, {
        if (multiSelectState.value.where == MultiSelectState.Where.Detail) {
            mainVM.updateMultiSelectModel(song)
        } else {
            // A current but paused song falls through to requeueing, so it plays again from this
            // list.
            if (playbackState.value.isPlaying && isPlaying) {
                nav.navigate("playing_screen")
            } else {
                // Tapping the fourth row, for example, sends position 3 with the whole list as the
                // queue.
                val intent = MusicUtil.makeCmdIntent(MusicService.PLAY_SELECTED_SONG, false).putExtra("position", index)
                // With no bound service the tap does nothing.
                MusicServiceRemote.service?.setPlayQueue(items, intent)
            }
        }
    }, {
        // Long press starts the selection of this list with this song, or adds the song to it.
        if (multiSelectState.value.where == MultiSelectState.Where.Detail) {
            mainVM.updateMultiSelectModel(song)
        } else {
            mainVM.showMultiSelect(context, MultiSelectState.Where.Detail, song)
        }
    })
}
