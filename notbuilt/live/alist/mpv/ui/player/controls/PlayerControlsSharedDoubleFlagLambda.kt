/*
 * Forwards the captured nullable range end, view model and enabled flag, plus the composer and
 * change mask. It calls sharedRangeOverlay when variant is 0 and sharedRangeOverlayAlt for every
 * other value.
 */
package live.alist.mpv.ui.player.controls

import androidx.compose.runtime.Composer
import live.alist.mpv.ui.player.PlayerViewModel

class PlayerControlsSharedDoubleFlagLambda(
    private val `$rangeEnd`: Double?,
    private val `$viewModel`: PlayerViewModel,
    private val `$enabled`: Boolean,
    private val variant: Int,
) : Function2<Composer?, Int, Unit> {
    // The variant selects which of the two overlays this instance renders.
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        when (variant) {
            0 -> sharedRangeOverlay(`$rangeEnd`, `$viewModel`, `$enabled`, composer, changed)
            else -> sharedRangeOverlayAlt(`$rangeEnd`, `$viewModel`, `$enabled`, composer, changed)
        }
    }
}
