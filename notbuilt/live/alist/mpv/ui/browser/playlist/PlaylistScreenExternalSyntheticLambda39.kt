/*
 * Wraps a captured SelectionManager as a Function1 whose expected argument type depends on the
 * selector. A PlaylistWithCount, String, FileSystemItem.Folder, Video or PlaylistVideoItem is cast
 * and passed with the manager to one of seven static functions.
 */
package live.alist.mpv.ui.browser.playlist

import live.alist.mpv.domain.browser.FileSystemItem
import live.alist.mpv.domain.media.model.Video
import live.alist.mpv.ui.browser.filesystem.FileSystemBrowserScreenKt
import live.alist.mpv.ui.browser.selection.SelectionManager
import live.alist.mpv.ui.browser.videolist.VideoListScreen

// Shared lambda class: $r8$classId selects which lambda body runs.
class `PlaylistScreen$$ExternalSyntheticLambda39`(
    manager: SelectionManager<*, *>,
    i: Int,
) : Function1<Any?, Any?> {
    @JvmField
    val `$r8$classId`: Int = i
    @JvmField
    val `f$0`: SelectionManager<*, *> = manager

    override fun invoke(o: Any?): Any? {
        val i = `$r8$classId`
        val manager = `f$0`
        // Selector and argument type must match. Selectors 1 and 5 both take a String but reach
        // different files, 3 takes a Video, and any value above 5 or below 0 also casts to Video.
        return when (i) {
            0 -> PlaylistScreen.`$r8$lambda$dr8O7oaiczHPbnnzatTQ78ONfOo`(manager, o as PlaylistWithCount)
            1 -> FileSystemBrowserScreenKt.`$r8$lambda$oyP6jV7Ku6ZPQDi48c3A9dphVYM`(manager, o as String)
            2 -> FileSystemBrowserScreenKt.`$r8$lambda$3nQYDRNIp6eF_uBYFS0f6yUS6Pw`(manager,
                    o as FileSystemItem.Folder)
            3 -> FileSystemBrowserScreenKt.`$r8$lambda$knoReyky8CYDPYL13ty5BQGD1Ds`(manager, o as Video)
            4 -> PlaylistDetailScreen.`$r8$lambda$445tNa8asgUwN4F_mmAjC5xfP9s`(manager, o as PlaylistVideoItem)
            5 -> VideoListScreen.`$r8$lambda$Bvr7hEpAjuqhtpnAU67mwCwP4CI`(manager, o as String)
            else -> VideoListScreen.`$r8$lambda$Gyvy74TMBeOmHtsOf_RgmjhzU1Y`(manager, o as Video)
        }
    }
}
