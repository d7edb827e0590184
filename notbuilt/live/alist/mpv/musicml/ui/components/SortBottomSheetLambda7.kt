/*
 * Wraps a coroutine scope, sheet state and selection callback as a no-argument function that
 * forwards them to one of two launch helpers chosen by classId, returning that helper's result.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.common.enums.SortTypeEnum

class SortBottomSheetLambda7(
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
    private val onSelect: (SortTypeEnum) -> Unit,
    private val classId: Int
) : Function0<Any> {
    override fun invoke(): Any {
        // classId 决定转发到哪一个点击处理
        when (classId) {
            // classId 0 calls launchSortSheetAction; any other value calls launchSortSheetDismiss
            // with the same three arguments.
            0 -> {
                return launchSortSheetAction(
                    coroutineScope = coroutineScope,
                    sheetState = sheetState,
                    onSelect = onSelect
                )
            }
            else -> {
                return launchSortSheetDismiss(
                    coroutineScope = coroutineScope,
                    sheetState = sheetState,
                    onSelect = onSelect
                )
            }
        }
    }
}
