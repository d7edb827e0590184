/*
 * Drives a produceState with the index of the lyric line for the current position. Each progress
 * value from the view model is stored in currentTimeMillis and then mapped to an index by
 * LrcUtils.getIndex, using the temporary offset.
 */
package live.alist.mpv.musicml.ui.components.lrc

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import live.alist.mpv.musicml.common.utils.LrcUtils
import live.alist.mpv.musicml.entity.data.LrcEntryData
import live.alist.mpv.musicml.viewmodel.LrcViewModel

class LrcPlayIndexProducer(
    private val lrcViewModel: LrcViewModel,
    private val currentTimeMillis: MutableLongState,
    private val lcrEntryList: State<List<LrcEntryData>?>,
    private val tmpOffsetMs: MutableState<Long>,
) {

    suspend fun produce(scope: ProduceStateScope<Int>) {
        lrcViewModel.progressStateFlow.collect { progressState ->
            currentTimeMillis.longValue = progressState

            val index = LrcUtils.getIndex(lcrEntryList.value, progressState, tmpOffsetMs.value)
            // A negative index keeps the previously produced value instead of clearing it.
            if (index >= 0) {
                scope.value = index
            }
        }
        // This is reached only after the progress collection ends; on disposal it resets the index
        // to 0.
        scope.awaitDispose { scope.value = 0 }
    }

}
