/*
 * Holds a coroutine scope, a selection manager and a context. When invoked with no arguments, it
 * passes them in that order to one of two FolderListScreen functions. Id 0 selects the first
 * function, and any other id selects the second, so an unexpected id still runs a body rather than
 * failing.
 */
package live.alist.mpv.ui.browser.folderlist

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.ui.browser.selection.SelectionManager

// The class id picks which lambda body runs with the captured values.
class `FolderListScreen$$ExternalSyntheticLambda13`(
    coroutineScope: CoroutineScope,
    selectionManager: SelectionManager<*, *>,
    context: Context,
    i: Int
) : Function0<Any?> {
    @JvmField val `$r8$classId`: Int = i
    @JvmField val `f$0`: CoroutineScope = coroutineScope
    @JvmField val `f$1`: SelectionManager<*, *> = selectionManager
    @JvmField val `f$2`: Context = context

    override fun invoke(): Any? {
        val i = `$r8$classId`
        val context = `f$2`
        val selectionManager = `f$1`
        val coroutineScope = `f$0`
        return when (i) {
            0 -> FolderListScreen.`$r8$lambda$CjyNUAyzJNmIotehk2K4FIgedyU`(coroutineScope, selectionManager, context)
            else -> FolderListScreen.`$r8$lambda$5tDJuYUkuDc3vVI_fyMw_Ul48G4`(coroutineScope, selectionManager, context)
        }
    }
}
