package com.welsavo.app.ui.screens.detail

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class AdvanceThroughGroupAction(
    private val visible: MutableState<Boolean>,
    private val currentIndex: MutableIntState,
    private val group: MutableState<out List<*>>
) : (Boolean) -> Unit {

    constructor(
        currentIndex: MutableIntState,
        group: MutableState<out List<*>>,
        visible: MutableState<Boolean>
    ) : this(visible, currentIndex, group)

    // Moves to the next entry of the group, or marks it visible once the last entry is reached.
    override fun invoke(show: Boolean) {
        // A false argument always hides, whatever the index, and leaves the index where it is.
        if (!show) {
            visible.value = false
        } else if (currentIndex.intValue < group.value.lastIndex) {
            // With three entries lastIndex is 2, so calls move the index 0 to 1 to 2 and the next
            // one sets visible; an empty group (lastIndex -1) goes straight to visible.
            currentIndex.intValue = currentIndex.intValue + 1
        } else {
            visible.value = true
        }
    }
}
