/*
 * Two-argument composable callback that captures three mutable states, a selection manager, an
 * activity result launcher, a coroutine scope and a context. On each call it forwards all seven,
 * plus the incoming composer and int, to a single body. Id 0 picks the folder list body and any
 * other id the recently played body. Both targets receive identical argument lists, so any change
 * to the order of captures must suit both calls.
 */
package live.alist.mpv.ui.browser.folderlist

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.ui.browser.recentlyplayed.RecentlyPlayedScreen
import live.alist.mpv.ui.browser.selection.SelectionManager

// The class id picks which screen's composable lambda body runs with the captured values.
class `FolderListScreen$$ExternalSyntheticLambda36`(
    mutableState: MutableState<*>,
    selectionManager: SelectionManager<*, *>,
    mutableState2: MutableState<*>,
    managedActivityResultLauncher: ManagedActivityResultLauncher<*, *>,
    coroutineScope: CoroutineScope,
    context: Context,
    mutableState3: MutableState<*>,
    i: Int
) : Function2<Any?, Any?, Any?> {
    @JvmField val `$r8$classId`: Int = i
    @JvmField val `f$0`: MutableState<*> = mutableState
    @JvmField val `f$1`: SelectionManager<*, *> = selectionManager
    @JvmField val `f$2`: MutableState<*> = mutableState2
    @JvmField val `f$3`: ManagedActivityResultLauncher<*, *> = managedActivityResultLauncher
    @JvmField val `f$4`: CoroutineScope = coroutineScope
    @JvmField val `f$5`: Context = context
    /**
     * Captured last even though it is the third state, matching the seventh slot it fills in both
     * calls.
     */
    @JvmField val `f$6`: MutableState<*> = mutableState3

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val i = `$r8$classId`
        val mutableState = `f$0`
        val selectionManager = `f$1`
        val mutableState2 = `f$2`
        val managedActivityResultLauncher = `f$3`
        val coroutineScope = `f$4`
        val context = `f$5`
        val mutableState3 = `f$6`
        // Both arguments arrive untyped, so a non-Composer first argument or a null second
        // argument throws before either body runs.
        val composer = obj as Composer
        val intValue = obj2 as Int
        return when (i) {
            0 -> FolderListScreen.`$r8$lambda$ihmcV5DBVKVDctF6tSFRePy0lX4`(mutableState, selectionManager, mutableState2, managedActivityResultLauncher, coroutineScope, context, mutableState3, composer, intValue)
            else -> RecentlyPlayedScreen.`$r8$lambda$fKIr4L34DxkwaF253azr6vEkoqE`(mutableState, selectionManager, mutableState2, managedActivityResultLauncher, coroutineScope, context, mutableState3, composer, intValue)
        }
    }
}
