/*
 * Receives each new derived index and stores it as the drag line index only while the drag flag
 * holds true.
 */
package live.alist.mpv.musicml.ui.components.lrc

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class LrcViewNewComposeKtLrcViewNewCompose21Collector(
    private val `$isDragState`: Ref.ObjectRef<*>,
    private val `$dragLineIndex$delegate`: MutableIntState,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The element must be a MutableState of Boolean, and it is read at emit time. For example,
        // index 5 emitted while not dragging writes 0, not 5.
        val isDrag = (`$isDragState`.element as MutableState<*>).value as Boolean
        LrcViewNewComposeKt.`LrcViewNewCompose$lambda$8$3`(`$dragLineIndex$delegate`, if (!isDrag) 0 else value)
    }
}
