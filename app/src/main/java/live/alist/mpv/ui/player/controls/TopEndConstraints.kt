/*
 * Pins a layout item to the parent's top-end corner, with a small top margin and a large end
 * margin.
 */
package live.alist.mpv.ui.player.controls

import androidx.constraintlayout.compose.ConstrainScope
import live.alist.mpv.ui.theme.Spacing

internal class TopEndConstraints(
    private val spacing: Spacing,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top, margin = spacing.small)
            end.linkTo(parent.end, margin = spacing.large)
        }
    }

}
