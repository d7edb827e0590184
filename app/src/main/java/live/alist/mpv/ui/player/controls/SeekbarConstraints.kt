/*
 * Constrains a layout item to sit a medium gap above the seekbar reference. It spans from the
 * parent's start to a small gap before bottomRightControls.
 */
package live.alist.mpv.ui.player.controls

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import live.alist.mpv.ui.theme.Spacing

internal class SeekbarConstraints(
    private val seekbar: ConstrainedLayoutReference,
    private val spacing: Spacing,
    private val bottomRightControls: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            bottom.linkTo(seekbar.top, margin = spacing.medium)
            start.linkTo(parent.start, margin = spacing.large)
            // fillToConstraints makes the width equal to the space between the start and end
            // links, so a wider bottomRightControls narrows this item.
            width = Dimension.fillToConstraints
            end.linkTo(bottomRightControls.start, margin = spacing.small)
        }
    }

}
