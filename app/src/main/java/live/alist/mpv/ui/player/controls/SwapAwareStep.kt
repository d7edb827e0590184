/*
 * Negates the direction while the swap State is true, so 1 becomes -1; otherwise the direction
 * passes through unchanged.
 */
package live.alist.mpv.ui.player.controls

import androidx.compose.runtime.State

internal class SwapAwareStep(
    private val swapVolumeAndBrightnessDelegate: State<Boolean>,
) : (Int) -> Int {
    override fun invoke(direction: Int): Int =
        if (swapVolumeAndBrightnessDelegate.value) -direction else direction
}
