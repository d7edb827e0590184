/*
 * Captures a SelectionManager and two MutableStates as a two-argument function whose arguments are
 * a Composer and an Int. Each invoke casts both arguments and calls a static method on
 * PlaylistScreen, FolderListScreen or RecentlyPlayedScreen. The arguments go in this order: first
 * state, manager, second state, composer and number.
 */
package live.alist.mpv.ui.browser.playlist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import live.alist.mpv.ui.browser.folderlist.FolderListScreen
import live.alist.mpv.ui.browser.recentlyplayed.RecentlyPlayedScreen
import live.alist.mpv.ui.browser.selection.SelectionManager

// Shared composable lambda holder: `$r8$classId` selects which lambda body runs for the captured values.
class PlaylistScreenExternalSyntheticLambda25 : Function2<Any?, Any?, Any?> {
    @JvmField
    val `$r8$classId`: Int

    @JvmField
    val `f$1`: MutableState<Any?>

    @JvmField
    val `f$0`: SelectionManager<*, *>

    @JvmField
    val `f$2`: MutableState<Any?>

    constructor(mutableState: MutableState<Any?>, selectionManager: SelectionManager<*, *>, mutableState2: MutableState<Any?>, i: Int) {
        `$r8$classId` = i
        `f$1` = mutableState
        `f$0` = selectionManager
        `f$2` = mutableState2
    }

    /**
     * Only the parameter order differs from the first constructor. Both fill the same fields, so
     * either form produces the same call for the same values and id.
     */
    constructor(selectionManager: SelectionManager<*, *>, mutableState: MutableState<Any?>, mutableState2: MutableState<Any?>, i: Int) {
        `$r8$classId` = i
        `f$0` = selectionManager
        `f$1` = mutableState
        `f$2` = mutableState2
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // The composer may be null, but the Int cast that follows is non-null, so a null second
        // argument throws before any target runs.
        val composer = obj as Composer?
        val intValue = obj2 as Int
        // Ids 0 to 3 select explicit targets, and any other id uses the second
        // RecentlyPlayedScreen method.
        return when (`$r8$classId`) {
            0 -> PlaylistScreen.`$r8$lambda$VkOCvC2yCFDiT4aqZWmsvHPJ_Lw`(`f$1`, `f$0`, `f$2`, composer, intValue)
            1 -> FolderListScreen.`$r8$lambda$Balqx_D3ufsxHDwmEukQitduBdE`(`f$1`, `f$0`, `f$2`, composer, intValue)
            2 -> FolderListScreen.`$r8$lambda$ldf6UKQLG2t8C9nek9TD6eFmI0E`(`f$1`, `f$0`, `f$2`, composer, intValue)
            3 -> RecentlyPlayedScreen.`$r8$lambda$NPh95TbrXPJ2MXVzvYCn_cWi4ZI`(`f$1`, `f$0`, `f$2`, composer, intValue)
            else -> RecentlyPlayedScreen.`$r8$lambda$V_OjgMjZCbKdFmK_R4MQqqJ_wE4`(`f$1`, `f$0`, `f$2`, composer, intValue)
        }
    }
}
