/*
 * Debounced click handler that closes the sort-or-filter menu and launches a coroutine to invert
 * the favorite flag through setFavorite.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClickToggleFavoriteAction(
    private val debounceInterval: Long,
    private val lastClickTime: MutableLongState,
    private val coroutineScope: CoroutineScope,
    private val ifShowSortOrFilterMenu: MutableState<Boolean>,
    private val setFavorite: suspend (Boolean) -> Unit,
    private val onIfFavorite: () -> Boolean
) : Function0<Unit> {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // 防抖：距上次点击超过间隔才响应
        if (currentTime - debounceInterval >= lastClickTime.longValue) {
            ifShowSortOrFilterMenu.value = false
            // onIfFavorite is read when the coroutine runs, not at click time, and its negation is
            // the value passed to setFavorite.
            coroutineScope.launch {
                setFavorite(!onIfFavorite())
            }
            // The timestamp is stored right after launch, without waiting for setFavorite to
            // finish.
            lastClickTime.longValue = currentTime
        }
    }
}
