/*
 * Bundles a FocusRequester, two MutableState holders and an integer selector into one Function2
 * that is called with a Composer and an Int. Each call passes the captured values in fixed order,
 * then both arguments, to one of three static functions.
 */
package live.alist.mpv.ui.browser.playlist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

import live.alist.mpv.ui.browser.folderlist.FolderListScreen

// Shared lambda class: $r8$classId selects which composable lambda body runs.
class `PlaylistScreen$$ExternalSyntheticLambda26`(
    requester: FocusRequester,
    state: MutableState<*>,
    state1: MutableState<*>,
    i: Int,
) : Function2<Any?, Any?, Any?> {
    @JvmField
    val `$r8$classId`: Int = i
    @JvmField
    val `f$0`: FocusRequester = requester
    @JvmField
    val `f$1`: MutableState<*> = state
    @JvmField
    val `f$2`: MutableState<*> = state1

    override fun invoke(o: Any?, o1: Any?): Any? {
        val i = `$r8$classId`
        // These casts fail at run time unless the caller passes a Composer and a non-null Int.
        val composer = o as Composer
        val intValue = o1 as Int
        // Selector 0 picks PlaylistScreen and 1 picks FolderListScreen. Every other value,
        // negatives included, reaches PlaylistDetailScreen.
        return when (i) {
            0 -> PlaylistScreen.`$r8$lambda$6OHxn4cY3aaXLc9I8BEVPNU7oS0`(`f$0`, `f$1`, `f$2`, composer, intValue)
            1 -> FolderListScreen.`$r8$lambda$1y3uhwHtxum8GvybEO5JrDlPbg4`(`f$0`, `f$1`, `f$2`, composer, intValue)
            else -> PlaylistDetailScreen.`$r8$lambda$jDCSGoWHXYToNvaL7OkYfMXPDls`(`f$0`, `f$1`, `f$2`, composer, intValue)
        }
    }
}
