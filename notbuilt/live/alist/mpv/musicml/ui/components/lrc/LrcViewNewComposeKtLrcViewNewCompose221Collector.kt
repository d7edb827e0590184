/*
 * Handles each emission of the auto-scroll flag by scrolling the list to the playing index
 * whenever the flag is on.
 */
package live.alist.mpv.musicml.ui.components.lrc

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

internal class LrcViewNewComposeKtLrcViewNewCompose221Collector(
    private val `$listState`: LazyListState,
    private val `$ifScrollTo$delegate`: State<Boolean>,
    private val `$playIndex$delegate`: State<Int>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The flag is read again from state instead of from value, so a newer state wins. A false
        // flag skips scrolling entirely.
        if (LrcViewNewComposeKt.`LrcViewNewCompose$lambda$8$16`(`$ifScrollTo$delegate`)) {
            val index = LrcViewNewComposeKt.`LrcViewNewCompose$lambda$8$14`(`$playIndex$delegate`)
            // Offset 0 puts the item's top at the list start. animateScrollToItem suspends until
            // the animation ends or is cancelled.
            this.`$listState`.animateScrollToItem(index, 0)
        }
    }
}
