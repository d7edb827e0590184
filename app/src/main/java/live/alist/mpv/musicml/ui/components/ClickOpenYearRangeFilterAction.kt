/*
 * Debounced click handler that hides the sort-or-filter menu and opens the year range filter sheet
 * through two shared Compose state flags.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

class ClickOpenYearRangeFilterAction(
    private val debounceInterval: Long,
    private val lastClickTime: MutableLongState,
    private val ifShowSortOrFilterMenu: MutableState<Boolean>,
    private val ifOpenYearRangeFilterBottom: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // 防抖：距上次点击超过间隔才响应
        if (currentTime - debounceInterval >= lastClickTime.longValue) {
            ifShowSortOrFilterMenu.value = false
            ifOpenYearRangeFilterBottom.value = true
            lastClickTime.longValue = currentTime
        }
    }
}
