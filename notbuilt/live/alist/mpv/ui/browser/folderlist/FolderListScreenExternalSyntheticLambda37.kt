/*
 * Takes the PaddingValues, the composer and an int, and passes them after twenty-eight captured
 * values to one FolderListScreen body. No class id is stored, so every instance runs that same
 * body. The captures include list and grid scroll states, a back stack, the view model,
 * preferences, a permission state, a list and many state holders.
 */
package live.alist.mpv.ui.browser.folderlist

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation3.runtime.NavBackStack
import com.google.accompanist.permissions.PermissionState
import live.alist.mpv.preferences.BrowserPreferences
import live.alist.mpv.ui.browser.selection.SelectionManager

// Content lambda that receives the padding values and forwards them with all captured values.
class `FolderListScreen$$ExternalSyntheticLambda37`(
    mutableState: MutableState<*>,
    context: Context,
    mutableState2: MutableState<*>,
    browserPreferences: BrowserPreferences,
    mutableState3: MutableState<*>,
    selectionManager: SelectionManager<*, *>,
    permissionState: PermissionState,
    list: List<*>,
    i: Int,
    f: Float,
    lazyListState: LazyListState,
    lazyGridState: LazyGridState,
    mutableState4: MutableState<*>,
    folderListViewModel: FolderListViewModel,
    navBackStack: NavBackStack<*>,
    mutableState5: MutableState<*>,
    mutableState6: MutableState<*>,
    mutableState7: MutableState<*>,
    state: State<*>,
    mutableState8: MutableState<*>,
    mutableState9: MutableState<*>,
    mutableState10: MutableState<*>,
    mutableState11: MutableState<*>,
    mutableState12: MutableState<*>,
    mutableState13: MutableState<*>,
    state2: State<*>,
    state3: State<*>,
    state4: State<*>
) : Function3<Any?, Any?, Any?, Any?> {
    @JvmField val `f$0`: MutableState<*> = mutableState
    @JvmField val `f$1`: Context = context
    @JvmField val `f$2`: MutableState<*> = mutableState2
    @JvmField val `f$3`: BrowserPreferences = browserPreferences
    @JvmField val `f$4`: MutableState<*> = mutableState3
    @JvmField val `f$5`: SelectionManager<*, *> = selectionManager
    @JvmField val `f$6`: PermissionState = permissionState
    @JvmField val `f$7`: List<*> = list
    /**
     * f$8 and f$9 hold a plain int and a float stored by value, so later changes to their source
     * are not seen by this instance.
     */
    @JvmField val `f$8`: Int = i
    @JvmField val `f$9`: Float = f
    @JvmField val `f$10`: LazyListState = lazyListState
    @JvmField val `f$11`: LazyGridState = lazyGridState
    @JvmField val `f$12`: MutableState<*> = mutableState4
    @JvmField val `f$13`: FolderListViewModel = folderListViewModel
    @JvmField val `f$14`: NavBackStack<*> = navBackStack
    @JvmField val `f$15`: MutableState<*> = mutableState5
    @JvmField val `f$16`: MutableState<*> = mutableState6
    @JvmField val `f$17`: MutableState<*> = mutableState7
    @JvmField val `f$18`: State<*> = state
    /**
     * From here through f$24 the fields are typed State even though they are built from
     * MutableState arguments. Code reading these fields therefore gets read-only access unless it
     * casts.
     */
    @JvmField val `f$19`: State<*> = mutableState8
    @JvmField val `f$20`: State<*> = mutableState9
    @JvmField val `f$21`: State<*> = mutableState10
    @JvmField val `f$22`: State<*> = mutableState11
    @JvmField val `f$23`: State<*> = mutableState12
    @JvmField val `f$24`: State<*> = mutableState13
    @JvmField val `f$25`: State<*> = state2
    @JvmField val `f$26`: State<*> = state3
    @JvmField val `f$27`: State<*> = state4

    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        // Each cast throws if the caller passes a different type or null.
        val it = obj as PaddingValues
        val composer = obj2 as Composer
        val intValue = obj3 as Int
        // Arguments go in field order, f$0 to f$27, followed by padding, composer and int. Many
        // captures share one type, so a swap among them raises no cast error here; any reordering
        // must match the callee's parameter list.
        return FolderListScreen.`$r8$lambda$AryENuJtTtMhNoZV7slg3GTjH2I`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, `f$11`, `f$12`, `f$13`, `f$14`, `f$15`, `f$16`, `f$17`, `f$18`, `f$19`, `f$20`, `f$21`, `f$22`, `f$23`, `f$24`, `f$25`, `f$26`, `f$27`, it, composer, intValue)
    }
}
