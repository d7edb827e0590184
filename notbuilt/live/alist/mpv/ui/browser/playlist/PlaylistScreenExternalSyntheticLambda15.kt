/*
 * Packs a SelectionManager and a MutableState into a no-argument function that forwards both,
 * state first, to a static method on PlaylistScreen or RecentlyPlayedScreen.
 */
package live.alist.mpv.ui.browser.playlist

import androidx.compose.runtime.MutableState
import live.alist.mpv.ui.browser.recentlyplayed.RecentlyPlayedScreen
import live.alist.mpv.ui.browser.selection.SelectionManager

// The constructor overload chosen decides which lambda body runs.
class PlaylistScreenExternalSyntheticLambda15 : Function0<Any?> {
    @JvmField
    val `$r8$classId`: Int

    @JvmField
    val `f$1`: MutableState<Any?>

    @JvmField
    val `f$0`: SelectionManager<*, *>

    override fun invoke(): Any? {
        return when (`$r8$classId`) {
            0 -> PlaylistScreen.`$r8$lambda$UtBT3zEjPrkNlZS1dEtb_7kxdPk`(`f$1`, `f$0`)
            else -> RecentlyPlayedScreen.`$r8$lambda$iabq_yDFzd3hEbJ8j9ghIGlZxs0`(`f$1`, `f$0`)
        }
    }

    /**
     * Putting the state first sets id 1, so invoke goes to RecentlyPlayedScreen.
     */
    constructor(mutableState: MutableState<Any?>, selectionManager: SelectionManager<*, *>) {
        `$r8$classId` = 1
        `f$1` = mutableState
        `f$0` = selectionManager
    }

    /**
     * Putting the manager first sets id 0 and the PlaylistScreen target. Both targets still
     * receive the state before the manager.
     */
    constructor(selectionManager: SelectionManager<*, *>, mutableState: MutableState<Any?>) {
        `$r8$classId` = 0
        `f$0` = selectionManager
        `f$1` = mutableState
    }
}
