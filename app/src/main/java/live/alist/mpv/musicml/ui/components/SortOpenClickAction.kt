/*
 * Debounced click handler, usable as a () -> Unit, that passes false to setSortOrFilterMenuShown
 * and true to setSortBottomOpen, then records the click time in the caller's lastClickTime state.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

import live.alist.mpv.musicml.ui.ext.composeClickLastTime
import live.alist.mpv.musicml.ui.ext.setComposeClickLastTime

internal class SortOpenClickAction(
    private val debounceInterval: Long,
    private val lastClickTime: MutableLongState,
    private val ifShowSortOrFilterMenu: MutableState<Boolean>,
    private val ifOpenSortBottom: MutableState<Boolean>,
) : () -> Unit {
    private fun performClick() {
        val current = System.currentTimeMillis()
        // Ignore clicks that arrive within the debounce interval
        if (current - debounceInterval < composeClickLastTime(lastClickTime)) return
        // The menu state is set before the sort bottom state, and a click dropped by the debounce
        // changes neither state.
        setSortOrFilterMenuShown(ifShowSortOrFilterMenu, false)
        setSortBottomOpen(ifOpenSortBottom, true)
        setComposeClickLastTime(lastClickTime, current)
    }

    override fun invoke() {
        performClick()
    }
}
