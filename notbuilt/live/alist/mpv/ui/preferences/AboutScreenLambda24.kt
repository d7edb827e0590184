/*
 * Supplies a CacheDrawScope callback for a gradient between two colors, driven by a State and a
 * fraction. Id 0 uses AboutScreen.aboutGradientCache, and any other id uses animatedGradientCache.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope

import live.alist.mpv.ui.components.animatedGradientCache

class AboutScreenLambda24 private constructor(
    val classId: Int,
    val startColor: Long,
    val endColor: Long,
    val state: State<*>,
    val fraction: Float
) : Function1<Any?, Any?> {
    /**
     * The public constructors differ only by argument order. Fraction before an animation state
     * selects id 1, and state before fraction selects id 0.
     */
    constructor(startColor: Long, endColor: Long, fraction: Float, state: InfiniteTransition.TransitionAnimationState<*, *>) : this(1, startColor, endColor, state, fraction)
    constructor(startColor: Long, endColor: Long, state: State<*>, fraction: Float) : this(0, startColor, endColor, state, fraction)

    override fun invoke(p1: Any?): Any? {
        return when (classId) {
            0 -> AboutScreen.aboutGradientCache(startColor, endColor, fraction, state, p1 as CacheDrawScope)
            else -> animatedGradientCache(startColor, endColor, fraction, state, p1 as CacheDrawScope)
        }
    }
}
