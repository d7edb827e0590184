package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.flow.FlowCollector

// Resets the pull-down offset once no list is scrolling any more.
internal class PullDownResetCollector<T>(private val pullDownOffsetPx: MutableFloatState) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Writes only once scrolling has stopped and the offset is positive, so zero or negative
        // values stay untouched.
        if (!value && pullDownOffsetPx.floatValue > 0f) {
            pullDownOffsetPx.floatValue = 0f
        }
    }
}
