/*
 * Captures a SelectionManager and two MutableStates as a no-argument function. Invoke passes all
 * three, in stored order, to a PlaylistScreen method when the id is 0 and to a
 * RecentlyPlayedScreen method for any other id.
 */
package live.alist.mpv.ui.browser.playlist

import androidx.compose.runtime.MutableState
import live.alist.mpv.ui.browser.recentlyplayed.RecentlyPlayedScreen
import live.alist.mpv.ui.browser.selection.SelectionManager

// Shared lambda holder: `$r8$classId` selects which lambda body runs for the captured values.
class PlaylistScreenExternalSyntheticLambda22(
    selectionManager: SelectionManager<*, *>,
    mutableState: MutableState<Any?>,
    mutableState2: MutableState<Any?>,
    i: Int
) : Function0<Any?> {
    @JvmField
    val `$r8$classId`: Int = i

    @JvmField
    val `f$0`: SelectionManager<*, *> = selectionManager

    /**
     * This is the first state given to the constructor, and targets receive it before the second
     * one, so swapping the two at construction swaps what each target gets in those positions.
     */
    @JvmField
    val `f$1`: MutableState<Any?> = mutableState

    @JvmField
    val `f$2`: MutableState<Any?> = mutableState2

    override fun invoke(): Any? {
        return when (`$r8$classId`) {
            0 -> PlaylistScreen.`$r8$lambda$WSVzkCZeLrB_4JPAUBTzlSCqs5M`(`f$0`, `f$1`, `f$2`)
            else -> RecentlyPlayedScreen.`$r8$lambda$Bxy3MPppaFQR5nBnT0BCDoqTylI`(`f$0`, `f$1`, `f$2`)
        }
    }
}
