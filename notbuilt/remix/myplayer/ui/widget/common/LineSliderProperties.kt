package remix.myplayer.ui.widget.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * The Dp sizes are held as Float and the colors as packed Long values. Compare and print them
 * through Dp and Color, not as raw numbers.
 */
class LineSliderProperties(
    @JvmField val trackHeight: Float,
    @JvmField val trackProgressColor: Long,
    @JvmField val trackBackgroundColor: Long,
    @JvmField val thumbWidth: Float,
    @JvmField val thumbHeight: Float,
    @JvmField val thumbShape: Shape,
    @JvmField val thumbColor: Long
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LineSliderProperties) {
            return false
        }
        // Every one of the seven fields takes part. The shape falls back to its own equals, so two
        // shapes that look alike but are unequal make the properties unequal.
        return Dp.equals_impl0(trackHeight, other.trackHeight) &&
                Color.equals_impl0(trackProgressColor, other.trackProgressColor) &&
                Color.equals_impl0(trackBackgroundColor, other.trackBackgroundColor) &&
                Dp.equals_impl0(thumbWidth, other.thumbWidth) &&
                Dp.equals_impl0(thumbHeight, other.thumbHeight) &&
                thumbShape == other.thumbShape &&
                Color.equals_impl0(thumbColor, other.thumbColor)
    }

    /**
     * This folds the fields in the same order as equals, multiplying by 31 between steps. It must
     * cover the same fields as equals so that equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = trackHeight.hashCode() * 31
        result = (result + trackProgressColor.hashCode()) * 31
        result = (result + trackBackgroundColor.hashCode()) * 31
        result = (thumbWidth.hashCode() + result) * 31
        result = (thumbHeight.hashCode() + result) * 31
        result = (thumbShape.hashCode() + result) * 31
        return thumbColor.hashCode() + result
    }

    override fun toString(): String {
        return "LineSliderProperties(trackHeight=" + Dp.toString_impl(trackHeight) +
                ", trackProgressColor=" + Color.toString_impl(trackProgressColor) +
                ", trackBackgroundColor=" + Color.toString_impl(trackBackgroundColor) +
                ", thumbWidth=" + Dp.toString_impl(thumbWidth) +
                ", thumbHeight=" + Dp.toString_impl(thumbHeight) +
                ", thumbShape=" + thumbShape +
                ", thumbColor=" + Color.toString_impl(thumbColor) + ")"
    }

    companion object {
        /** Copy that replaces only the track progress color and the thumb color. */
        @JvmStatic
        fun `copy_t8AfRo4$default`(properties: LineSliderProperties, trackProgressColor: Long, thumbColor: Long): LineSliderProperties {
            val trackHeight = properties.trackHeight
            val trackBackgroundColor = properties.trackBackgroundColor
            val thumbWidth = properties.thumbWidth
            val thumbHeight = properties.thumbHeight
            val thumbShape = properties.thumbShape
            // The track height, background and thumb size and shape come from the source, and only
            // the two colors are replaced.
            return LineSliderProperties(trackHeight, trackProgressColor, trackBackgroundColor, thumbWidth, thumbHeight, thumbShape,
                    thumbColor)
        }
    }
}
