/*
 * A Compose MeasurePolicy that hands a constraint layout to a Measurer2. Each pass makes a new
 * placeable map. performMeasure sizes the children against the constraintSet and optimizationLevel
 * and fills that map. The result is then reported as the layout size. The placement block gives
 * the same map to performLayout, so measuring must finish before placement. Both MutableState
 * values are read during measure, so a change to either forces another pass.
 */
package live.alist.mpv.ui.player.controls

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Int>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Created fresh each pass, so entries from an earlier pass are never reused.
        val placeables = mutableMapOf<Measurable?, Placeable>()
        // Read both states so that changes to them trigger a new measure pass.
        contentTracker.value
        val size =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                placeables,
                optimizationLevel,
            )
        remeasureRequesterState.value
        // The node takes exactly the size performMeasure returned and exposes no alignment lines
        // to its parent.
        return layout(size.width, size.height, emptyMap<AlignmentLine, Int>()) {
            with(measurer) { performLayout(measurables, placeables) }
        }
    }
}
