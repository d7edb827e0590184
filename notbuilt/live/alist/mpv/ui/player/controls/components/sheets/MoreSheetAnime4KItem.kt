/*
 * Renders one Anime4K mode as a filter chip in a lazy list, selected when the stored mode name
 * equals this mode's name. Clicking saves the mode name, then reapplies it with the stored quality
 * on a background dispatcher and reports the change through the callback. Chips are disabled
 * whenever isHighRes is true.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import live.alist.mpv.domain.anime4k.Anime4KManager
import live.alist.mpv.preferences.DecoderPreferences

class MoreSheetAnime4KItem(private val items: List<Anime4KManager.Mode>, private val isHighRes: Boolean, private val decoderPreferences: DecoderPreferences, private val coroutineScope: CoroutineScope, private val anime4kManager: Anime4KManager, private val onAnime4KChanged: () -> Unit, private val anime4kModeState: State<Any?>) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val mode = items[index]

        val selected = moreSheetAnime4kMode(anime4kModeState) == mode.name
        // Remembered so the same click lambda is reused across recompositions until one of the
        // listed keys changes.
        val onClick = remember(decoderPreferences, mode.ordinal, coroutineScope, anime4kManager, onAnime4KChanged) { {
            decoderPreferences.anime4kMode.set(mode.name)
            coroutineScope.launch(Dispatchers.Default) {
                applyAnime4KRuntimeSelection(anime4kManager, mode.name, decoderPreferences.anime4kQuality.get(), onAnime4KChanged)
            }
            // The explicit Unit makes the lambda return Unit rather than the Job from launch.
            Unit
        } }
        FilterChip(
            selected = selected,
            onClick = onClick,
            label = { Text(stringResource(mode.titleRes)) },
            enabled = !isHighRes
        )
    }
}
