/*
 * Debounced click handler that closes the sort-or-filter menu and opens the year filter sheet by
 * setting two shared Compose state flags.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

class ClickOpenYearFilterAction(
    private val debounceInterval: Long,
    private val lastClickTime: MutableLongState,
    private val ifShowSortOrFilterMenu: MutableState<Boolean>,
    private val ifOpenYearFilterBottom: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // 防抖：距上次点击超过间隔才响应
        if (currentTime - debounceInterval >= lastClickTime.longValue) {
            // The check is inclusive, so a click exactly debounceInterval ms after the last
            // accepted one passes; actions given the same lastClickTime block each other too.
            ifShowSortOrFilterMenu.value = false
            ifOpenYearFilterBottom.value = true
            // Only accepted clicks move the timestamp; e.g. interval 500, last 1000: a click at
            // 1400 is ignored, one at 1500 passes and stores 1500.
            lastClickTime.longValue = currentTime
        }
    }
}
