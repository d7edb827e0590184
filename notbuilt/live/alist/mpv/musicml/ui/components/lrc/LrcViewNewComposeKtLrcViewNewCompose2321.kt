/*
 * Reads the playing index from its state once and animates to that item with no offset. Unlike the
 * flow-based variant, it does not check the auto-scroll flag first.
 */
package live.alist.mpv.musicml.ui.components.lrc

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

/** Scrolls the list to the playing line. */
internal suspend fun lrcViewNewCompose2321(
    `$listState`: LazyListState,
    `$playIndex$delegate`: State<Int>,
) {
    val index = LrcViewNewComposeKt.`LrcViewNewCompose$lambda$8$14`(`$playIndex$delegate`)
    `$listState`.animateScrollToItem(index, 0)
}
