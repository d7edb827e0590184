/*
 * Composable body that, when called with a Composer and a changed value, passes the captured flag
 * and two callbacks to one of two composable functions, chosen by `$id`.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.Composer
import live.alist.mpv.ui.browser.dialogs.copyPasteDialogLambda

// One composable lambda class shared by two screens; `$id` selects which body runs.
class DownloadScreenLambda19(
    private val `$flag`: Boolean,
    private val `$callback1`: Function0<Unit>,
    private val `$callback2`: Function0<Unit>,
    private val `$id`: Int,
) : Function2<Any?, Any?, Any?> {

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a Composer and p2 an Int; any other types make these casts throw
        // ClassCastException.
        val composer = p1 as Composer
        val changed = p2 as Int
        return when (`$id`) {
            0 -> downloadScreenComposable(`$flag`, `$callback1`, `$callback2`, composer, changed)
            else -> copyPasteDialogLambda(`$flag`, `$callback1`, `$callback2`, composer, changed)
        }
    }
}
