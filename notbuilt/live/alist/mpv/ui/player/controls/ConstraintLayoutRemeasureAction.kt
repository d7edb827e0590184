package live.alist.mpv.ui.player.controls

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ConstraintLayoutRemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : (() -> Unit) {
    override fun invoke() {
        // Flipping the flag invalidates readers of the state and requests a remeasure.
        remeasureRequesterState.value = !remeasureRequesterState.value
        // Set with the flag flip so the measure pass that the flip triggers sees the set as dirty.
        constraintSet.knownDirty = true
    }
}
