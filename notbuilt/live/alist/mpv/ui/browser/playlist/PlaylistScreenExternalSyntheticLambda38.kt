/*
 * Turns a captured SelectionManager and NavBackStack into a one-argument Function1. For selector 0
 * the argument is cast to PlaylistWithCount, and for any other selector to VideoFolder. It is then
 * passed with both captured values to a PlaylistScreen or FolderListScreen function.
 */
package live.alist.mpv.ui.browser.playlist

import androidx.navigation3.runtime.NavBackStack

import live.alist.mpv.domain.media.model.VideoFolder
import live.alist.mpv.ui.browser.folderlist.FolderListScreen
import live.alist.mpv.ui.browser.selection.SelectionManager

// Shared lambda class: $r8$classId selects which lambda body runs.
class `PlaylistScreen$$ExternalSyntheticLambda38`(
    manager: SelectionManager<*, *>,
    stack: NavBackStack,
    i: Int,
) : Function1<Any?, Any?> {
    @JvmField
    val `$r8$classId`: Int = i
    @JvmField
    val `f$0`: SelectionManager<*, *> = manager
    @JvmField
    val `f$1`: NavBackStack = stack

    override fun invoke(o: Any?): Any? {
        return when (`$r8$classId`) {
            0 -> {
                val stack = `f$1`
                // If an item of the wrong type is passed for the selector, this cast fails before
                // any target runs.
                val count = o as PlaylistWithCount
                PlaylistScreen.`$r8$lambda$45zz3FRuGA1hpWpEpCbYTHK03xQ`(`f$0`, stack, count)
            }
            else -> {
                val stack = `f$1`
                val folder = o as VideoFolder
                FolderListScreen.`$r8$lambda$9UulH4Kko_tMTZxijCy1s7MLF1g`(`f$0`, stack, folder)
            }
        }
    }
}
