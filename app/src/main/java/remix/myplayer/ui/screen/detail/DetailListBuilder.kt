/*
 * Builds the LazyColumn content for the detail screen as a function object. Invoking it on a
 * LazyListScope adds one DetailItemContent row per song. Each row gets the whole list and its own
 * index, so a tap can queue the list from that position.
 */
package remix.myplayer.ui.screen.detail

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.data.model.audio.Song
import remix.myplayer.service.playback.PlaybackUiState
import remix.myplayer.viewmodel.MainViewModel
import remix.myplayer.viewmodel.MultiSelectState

internal class DetailListBuilder(
    private val list: List<Song>,
    private val model: APlayerModel,
    private val popupEnabled: Boolean,
    private val multiSelectState: State<MultiSelectState>,
    private val mainVM: MainViewModel,
    private val playbackState: State<PlaybackUiState>,
    private val nav: NavHostController,
    private val context: Context,
    private val selectedIds: State<Set<Any>>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Keys are positions, not songs, so after a reload a key follows its slot rather than the
        // song that was in it.
        scope.itemsIndexed(list, key = { index, _ -> index }) { index, _ ->
            DetailItemContent(
                items = list,
                index = index,
                model = model,
                popupEnabled = popupEnabled,
                multiSelectState = multiSelectState,
                mainVM = mainVM,
                playbackState = playbackState,
                nav = nav,
                context = context,
                selectedIds = selectedIds
            )
        }
    }
}
