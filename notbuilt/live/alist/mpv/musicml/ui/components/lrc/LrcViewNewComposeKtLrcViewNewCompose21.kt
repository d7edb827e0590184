/*
 * Keeps a drag line index in step with a derived index. snapshotFlow re-reads the derived index
 * state and emits whenever it changes. The collector then writes that value, or 0 when not
 * dragging, into dragLineIndexDelegate.
 */
package live.alist.mpv.musicml.ui.components.lrc

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref

/** Follows the derived index with the drag line index while dragging, otherwise resets it to 0. */
internal suspend fun lrcViewNewCompose21(
    `$derivedIndex$delegate`: State<Int>,
    isDragState: Ref.ObjectRef<*>,
    dragLineIndexDelegate: MutableIntState,
) {
    val flow = snapshotFlow { LrcViewNewComposeKtLrcViewNewCompose21.derivedIndexValue(`$derivedIndex$delegate`) }
    val collector = LrcViewNewComposeKtLrcViewNewCompose21Collector(isDragState, dragLineIndexDelegate)
    // collect does not return while the coroutine is active, because snapshotFlow never completes
    // by itself. Cancelling the coroutine is what stops the tracking.
    flow.collect(collector)
}

/**
 * The flow above and the sibling lambda class both use this shared reader for the derived index.
 */
internal object LrcViewNewComposeKtLrcViewNewCompose21 {
    fun derivedIndexValue(state: State<*>): Int = LrcViewNewComposeKt.`LrcViewNewCompose$lambda$8$12`(state)
}
