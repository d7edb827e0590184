/*
 * Debounced click handler, usable as a () -> Unit, that passes false to setSortOrFilterMenuShown
 * and launches onClearFilterOrShort in coroutineScope. The debounce time lives in the
 * lastClickTime state the caller supplies.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import live.alist.mpv.musicml.ui.ext.composeClickLastTime
import live.alist.mpv.musicml.ui.ext.setComposeClickLastTime

internal class ClearFilterClickAction(
    private val debounceInterval: Long,
    private val lastClickTime: MutableLongState,
    private val coroutineScope: CoroutineScope,
    private val ifShowSortOrFilterMenu: MutableState<Boolean>,
    private val onClearFilterOrShort: suspend () -> Unit,
) : () -> Unit {
    private fun performClick() {
        val current = System.currentTimeMillis()
        // Ignore clicks that arrive within the debounce interval
        if (current - debounceInterval < composeClickLastTime(lastClickTime)) return
        setSortOrFilterMenuShown(ifShowSortOrFilterMenu, false)
        coroutineScope.launch {
            clearFilterOrShort(onClearFilterOrShort)
        }
        // Recorded only for accepted clicks, and right away, since launch returns without waiting
        // for the clear.
        setComposeClickLastTime(lastClickTime, current)
    }

    override fun invoke() {
        performClick()
    }
}
