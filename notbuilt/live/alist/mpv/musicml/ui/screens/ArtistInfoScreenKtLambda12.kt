/*
 * Adapts a function that takes Any? into a DrawScope drawing call, which also receives the
 * captured colorValue and state.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import live.alist.mpv.ui.player.controls.components.drawPlayerIcon

// classId 0 draws the artist screen accent, otherwise a player icon.
class ArtistInfoScreenKtLambda12 private constructor(
    private val classId: Int,
    private val colorValue: Long,
    private val state: State<*>
) : (Any?) -> Any? {
    constructor(colorValue: Long, state: State<*>) : this(0, colorValue, state)

    /**
     * The reversed parameter order selects classId 1, so an animated transition state always goes
     * to drawPlayerIcon.
     */
    constructor(state: Transition<*>.TransitionAnimationState<*, *>, colorValue: Long) : this(1, colorValue, state)

    override fun invoke(p1: Any?): Any? = when (classId) {
        0 -> drawAccent(colorValue, state, p1 as DrawScope)
        else -> drawPlayerIcon(colorValue, state, p1 as DrawScope)
    }
}
