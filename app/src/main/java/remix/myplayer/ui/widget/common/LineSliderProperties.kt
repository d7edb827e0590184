package remix.myplayer.ui.widget.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Look of a LineSlider: the sizes are in dp (plain floats, LineSlider converts them with .dp),
 * the colours of the track's active and inactive parts, and the thumb.
 */
data class LineSliderProperties(
    val height: Float,
    val activeTrackColor: Color,
    val inactiveTrackColor: Color,
    val thumbWidth: Float,
    val thumbHeight: Float,
    val thumbPressShape: Shape,
    val thumbColor: Color,
)
