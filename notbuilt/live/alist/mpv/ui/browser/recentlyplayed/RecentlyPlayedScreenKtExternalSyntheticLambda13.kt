/*
 * Bundles a selection manager, a network playback item, a click callback and a State into one
 * no-argument function, whose invoke passes all four through in that order and returns the chosen
 * function's result.
 */
package live.alist.mpv.ui.browser.recentlyplayed

import androidx.compose.runtime.State
import live.alist.mpv.ui.browser.selection.SelectionManager

// Picks one of two network playback item lambdas that share the same captured values.
class RecentlyPlayedScreenKtExternalSyntheticLambda13(
    val selectionManager: SelectionManager<*, *>,
    val networkPlaybackItem: RecentlyPlayedItem.NetworkPlaybackItem,
    val function1: (RecentlyPlayedItem) -> Unit,
    val state: State<*>,
    val classId: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        // Any classId other than 0 selects `recentItem$lambda$30`.
        return when (classId) {
            0 -> `recentItem$lambda$31`(selectionManager, networkPlaybackItem, function1, state)
            else -> `recentItem$lambda$30`(selectionManager, networkPlaybackItem, function1, state)
        }
    }
}
