package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes a value on only when it is false and the list is scrolled to the very start of its first visible item.
 */
class `PickerKt$Picker$4$1$invokeSuspend$$inlined$filter$1$2`<T>(
    @JvmField val `$this_unsafeFlow`: FlowCollector<T>,
    @JvmField val `$state$inlined`: LazyListState
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val collector = `$this_unsafeFlow`
        // Only false passes, and only while the offset is 0. The offset is read only after a false
        // value. A non-Boolean throws.
        if (!(value as Boolean) && `$state$inlined`.firstVisibleItemScrollOffset == 0) {
            collector.emit(value)
        }
    }
}
