package remix.myplayer.ui.widget.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Look of a LineSlider: track height and colours of its active and inactive parts, the thumb. */
data class LineSliderProperties(
    val height: Dp,
    val activeTrackColor: Color,
    val inactiveTrackColor: Color,
    val thumbWidth: Dp,
    val thumbHeight: Dp,
    val thumbPressShape: Shape,
    val thumbColor: Color,
)
