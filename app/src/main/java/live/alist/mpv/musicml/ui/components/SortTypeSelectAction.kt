/*
 * Handles a click on one sort option: in a coroutine it applies that option, or the default when
 * it is already active, then hides the bottom sheet, and clears the menu flag once the coroutine
 * ends.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.alist.mpv.musicml.common.enums.SortTypeEnum

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal class SortTypeSelectAction(
    private val coroutineScope: CoroutineScope,
    private val onSortType: () -> SortTypeEnum,
    private val item: SortTypeEnum,
    private val onSortTypeClick: suspend (SortTypeEnum) -> Unit,
    private val onDefaultSortType: () -> SortTypeEnum,
    private val bottomSheetState: SheetState,
    private val ifShowSortOrFilterMenu: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        coroutineScope.launch {
            // Example: with A active, clicking A sends the default and clicking B sends B.
            if (onSortType() == item) {
                // 已选中：重置排序为默认值
                onSortTypeClick(onDefaultSortType())
            } else {
                // 未选中：选择当前排序类型
                onSortTypeClick(item)
            }
            bottomSheetState.hide()
        }.invokeOnCompletion {
            // invokeOnCompletion also runs on cancellation or failure, so the flag is cleared even
            // if hide() never finishes.
            ifShowSortOrFilterMenu.value = false
        }
    }
}
