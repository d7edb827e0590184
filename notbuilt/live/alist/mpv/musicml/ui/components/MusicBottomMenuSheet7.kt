/*
 * Bundles a coroutine scope, a sheet state and two boolean states with a selector so that one
 * Function0 class can stand for five sheet actions.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Dispatches to the sheet action selected by classId.
class MusicBottomMenuSheet7(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val firstState: MutableState<Boolean>,
    private val secondState: MutableState<Boolean>,
    private val classId: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        // Every branch gets the four fields in the same order; selectors 0–3 are exact matches,
        // and any other value, such as 7, runs musicBottomMenuSheet4.
        return when (classId) {
            0 -> musicBottomMenuSheet0(scope, sheetState, firstState, secondState)
            1 -> musicBottomMenuSheet1(scope, sheetState, firstState, secondState)
            2 -> musicBottomMenuSheet2(scope, sheetState, firstState, secondState)
            3 -> musicBottomMenuSheet3(scope, sheetState, firstState, secondState)
            else -> musicBottomMenuSheet4(scope, sheetState, firstState, secondState)
        }
    }
}
