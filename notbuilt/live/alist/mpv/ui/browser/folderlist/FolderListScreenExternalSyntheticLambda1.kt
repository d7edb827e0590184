/*
 * Bundles a mutable state, a coroutine scope and a context into one no-argument callback. Each
 * call hands all three, in that order, to one of three screen functions. Ids 0 and 1 pick the
 * folder list body and the file system body. Every other id, negative ones included, falls through
 * to the recently played body.
 */
package live.alist.mpv.ui.browser.folderlist

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.ui.browser.filesystem.`$r8$lambda$CsFInMAjXYn_iuzYc_raOdYapaY`
import live.alist.mpv.ui.browser.recentlyplayed.RecentlyPlayedScreen

// The class id picks which screen's lambda body runs with the captured values.
class `FolderListScreen$$ExternalSyntheticLambda1`(
    mutableState: MutableState<*>,
    coroutineScope: CoroutineScope,
    context: Context,
    i: Int
) : Function0<Any?> {
    /**
     * Fixed at construction, so one instance always dispatches to the same body.
     */
    @JvmField val `$r8$classId`: Int = i
    @JvmField val `f$0`: MutableState<*> = mutableState
    @JvmField val `f$1`: CoroutineScope = coroutineScope
    @JvmField val `f$2`: Context = context

    override fun invoke(): Any? {
        val i = `$r8$classId`
        val context = `f$2`
        val coroutineScope = `f$1`
        val mutableState = `f$0`
        return when (i) {
            0 -> FolderListScreen.`$r8$lambda$Jx4h_FC6gav70zutNXpo7R9wvbU`(mutableState, coroutineScope, context)
            1 -> `$r8$lambda$CsFInMAjXYn_iuzYc_raOdYapaY`(mutableState, coroutineScope, context)
            else -> RecentlyPlayedScreen.`$r8$lambda$Kfn60DENgPmbpKveCsbruQjR6KQ`(mutableState, coroutineScope, context)
        }
    }
}
