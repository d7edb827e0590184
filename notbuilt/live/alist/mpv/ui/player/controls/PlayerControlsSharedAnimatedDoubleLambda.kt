/*
 * Adapts sharedAnimatedRange to a four-argument content lambda. The captured enabled flag,
 * fraction, model and nullable range bounds come first, with enabled moved to the front. They are
 * followed by the scope, visibility flag, composer and change mask supplied at call time.
 */
package live.alist.mpv.ui.player.controls

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import live.alist.mpv.ui.player.PlayerViewModel

class PlayerControlsSharedAnimatedDoubleLambda(
    private val fraction: Float,
    private val rangeStart: Double?,
    private val rangeEnd: Double?,
    private val model: PlayerViewModel,
    private val enabled: Boolean,
) : (AnimatedContentScope, Boolean, Composer?, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        visible: Boolean,
        composer: Composer?,
        changed: Int,
    ) {
        sharedAnimatedRange(
            enabled,
            fraction,
            model,
            rangeStart,
            rangeEnd,
            scope,
            visible,
            composer,
            changed,
        )
    }
}
