/*
 * Packages the remote flag, a coroutine scope, both selection managers and a context into a
 * no-argument lambda. Invoking it hands them to either the playback launcher or the removal
 * launcher.
 */
package live.alist.mpv.ui.browser.filesystem

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.ui.browser.selection.SelectionManager

class SelectionScopeAction(
    val isRemote: Boolean,
    val scope: CoroutineScope,
    val folderSelection: SelectionManager<*, *>,
    val videoSelection: SelectionManager<*, *>,
    val context: Context,
    val variant: Int,
) : () -> Any? {

    // The variant selects which of the two selection actions this instance runs.
    override fun invoke(): Any? = when (variant) {
        // Only variant 0 picks playback; every other value goes to removal.
        0 -> launchSelectionPlayback(isRemote, scope, folderSelection, videoSelection, context)
        else -> launchSelectionRemoval(isRemote, scope, folderSelection, videoSelection, context)
    }
}
