/*
 * Callback for one band's level change: always stores the level in the shared list, and only while
 * enabled pushes it to EQHelper and clears the preset.
 */
package remix.myplayer.ui.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.math.roundToInt
import remix.myplayer.helper.EQHelper

class EqBandLevelChange(
    val bandLevels: SnapshotStateList<Float>,
    val bandIndex: Int,
    val levelOffset: Short,
    val enabledState: MutableState<Boolean>,
    val presetState: MutableState<EQHelper.EQPreset?>
) : (Float) -> Unit {

    override fun invoke(level: Float) {
        bandLevels.set(bandIndex, level)
        if (enabledState.value) {
            // Level -3.4 with offset 15 gives 11.6, rounded to 12.
            EQHelper.setBandLevel(bandIndex, (level + levelOffset).roundToInt())
            presetState.value = null
        }
    }
}
