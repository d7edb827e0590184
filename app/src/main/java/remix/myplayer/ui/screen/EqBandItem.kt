/*
 * Draws one equalizer band as a column holding its level in dB, a vertical slider and its centre
 * frequency. Levels in the shared list are offset by the minimum level. The text label shifts them
 * back and converts millibels to dB, while the slider works on the offset value directly.
 */
package remix.myplayer.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.text.DecimalFormat
import remix.myplayer.helper.EQHelper
import remix.myplayer.ui.widget.common.VerticalSlider

/**
 * Holds the state shared by all bands, and invoke is called with a list index to render that one
 * band.
 */
class EqBandItem(
    private val list: SnapshotStateList<Float>,
    private val minLevel: Short,
    private val format: DecimalFormat,
    private val maxRange: Float,
    private val state: MutableState<Boolean>,
    private val presetState: MutableState<EQHelper.EQPreset?>
) {

    /**
     * Column for a single band: level text, vertical slider and center frequency label
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Center frequency is reported in milliHertz
        val centerFreq = EQHelper.equalizer?.getCenterFreq(index.toShort()) ?: 0
        // At or above 1,000,000 mHz (1 kHz) the frequency is shown in whole kHz, truncated. For
        // example, 3,600,000 gives "3kHz" and 60,000 gives "60Hz". With no equalizer the value
        // falls back to 0 and shows "0Hz".
        val freqText = if (centerFreq >= 1000000) {
            val value = centerFreq / 1000000
            "${value}kHz"
        } else {
            val value = centerFreq / 1000
            "${value}Hz"
        }
        val currentLevel = list[index]
        // Undoes the offset and converts millibels to dB. For example, 1200 with a minimum of
        // -1500 gives -3.0, which prints as "-3".
        val levelDb = (currentLevel + minLevel) / 100f
        
        // The column has a fixed 48dp width, and the slider's weight lets it take whatever height
        // the two labels leave.
        Column(
            modifier = Modifier.fillMaxHeight().width(48.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Level text (dB)
            Text(
                text = format.format(levelDb),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelMedium
            )
            // Vertical slider
            VerticalSlider(
                list[index],
                EqBandLevelChange(list, index, minLevel, state, presetState),
                Modifier.weight(1f),
                state.value,
                0f..maxRange,
                36.dp
            )
            // Frequency text
            Text(
                text = freqText,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
