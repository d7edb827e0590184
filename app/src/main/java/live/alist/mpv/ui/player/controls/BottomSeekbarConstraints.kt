/*
 * Positions a layout item based on an orientation State. In portrait it sits on the parent's
 * bottom edge and stretches between both sides with large margins. In landscape it sits above the
 * seekbar reference and is aligned to the parent's end.
 */
package live.alist.mpv.ui.player.controls

import androidx.compose.runtime.State
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import live.alist.mpv.ui.theme.Spacing

internal class BottomSeekbarConstraints(
    private val spacing: Spacing,
    private val seekbar: ConstrainedLayoutReference,
    private val isPortraitDelegate: State<Boolean>,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // The State is read each time these constraints are applied, so the branch follows the
            // current orientation.
            if (isPortraitDelegate.value) {
                bottom.linkTo(parent.bottom, margin = spacing.large)
                start.linkTo(parent.start, margin = spacing.large)
                end.linkTo(parent.end, margin = spacing.large)
                width = Dimension.fillToConstraints
            } else {
                bottom.linkTo(seekbar.top, margin = spacing.medium)  // Above the seekbar
                // Landscape has no start link and leaves width at its default, so the item stays
                // against the end edge.
                end.linkTo(parent.end, margin = spacing.large)
            }
        }
    }

}
