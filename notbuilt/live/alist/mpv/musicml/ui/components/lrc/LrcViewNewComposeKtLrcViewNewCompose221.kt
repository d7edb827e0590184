/*
 * Watches the auto-scroll flag with snapshotFlow and hands each change to a collector, which
 * animates the list to the playing line index.
 */
package live.alist.mpv.musicml.ui.components.lrc

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

/** Scrolls the list to the playing line each time automatic scrolling is switched on. */
internal suspend fun lrcViewNewCompose221(
    `$ifScrollTo$delegate`: State<Boolean>,
    `$listState`: LazyListState,
    `$playIndex$delegate`: State<Int>,
) {
    // snapshotFlow emits the current value first and afterwards only values that differ, so
    // repeated true reads cause no extra scrolls.
    val flow = snapshotFlow { ifScrollToValue(`$ifScrollTo$delegate`) }
    val collector = LrcViewNewComposeKtLrcViewNewCompose221Collector(`$listState`, `$ifScrollTo$delegate`, `$playIndex$delegate`)
    flow.collect(collector)
}

/**
 * The flow, its collector path and the lambda wrapper all read the flag through this one reader.
 */
internal fun ifScrollToValue(state: State<*>): Boolean = LrcViewNewComposeKt.`LrcViewNewCompose$lambda$8$16`(state)
