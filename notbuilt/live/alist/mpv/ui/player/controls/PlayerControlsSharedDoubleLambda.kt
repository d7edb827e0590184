/*
 * A composable lambda that calls sharedRangeSliderContent with its captured values reordered:
 * rangeStart, fraction, model, rangeEnd and enabled, then composer and changed.
 */
package live.alist.mpv.ui.player.controls

import androidx.compose.runtime.Composer
import live.alist.mpv.ui.player.PlayerViewModel

class PlayerControlsSharedDoubleLambda(
    private val fraction: Float,
    private val rangeStart: Double?,
    private val rangeEnd: Double?,
    private val model: PlayerViewModel,
    private val enabled: Boolean,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        sharedRangeSliderContent(
            rangeStart,
            fraction,
            model,
            rangeEnd,
            enabled,
            composer,
            changed,
        )
    }
}
