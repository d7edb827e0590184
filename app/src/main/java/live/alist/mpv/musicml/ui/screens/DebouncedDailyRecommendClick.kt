/*
 * Navigates to DailyRecommend on click, but accepts at most one click per debounceInterval
 * milliseconds, keeping the time of the last accepted click in the supplied MutableLongState.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.MutableLongState
import live.alist.mpv.musicml.router.DailyRecommend
import live.alist.mpv.musicml.router.Navigator

class DebouncedDailyRecommendClick(
    private val debounceInterval: Long,
    private val lastClickTime: MutableLongState,
    private val navigator: Navigator
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // Ignore clicks arriving within debounceInterval of the last accepted one
        if (now - debounceInterval >= lastClickTime.value) {
            navigator.navigate(DailyRecommend)
            // Only accepted clicks move the timestamp, so taps that are ignored do not extend the
            // wait.
            lastClickTime.value = now
        }
    }
}
