package live.alist.mpv.musicml.ui.components

import androidx.compose.runtime.MutableFloatState

/**
 * Writes go through MutableFloatState, so composables that read it recompose.
 */
internal class DoubleSpeedResetAction(
    private val doubleSpeedTmp: MutableFloatState,
) {
    // Resets the temporary playback speed to normal.
    fun reset() {
        doubleSpeedTmp.floatValue = 1f
    }
}
