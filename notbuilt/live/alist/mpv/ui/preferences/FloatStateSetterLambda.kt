package live.alist.mpv.ui.preferences

import androidx.compose.runtime.MutableFloatState

/** Slider callbacks that store the new value in [state]; [kind] selects the slider. */
class FloatStateSetterLambda(
    val state: MutableFloatState,
    val kind: Int,
) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        // Kinds 0 to 2 pick font size, stroke width and speed; any other value sets alpha.
        when (kind) {
            0 -> setFontSizeValue(state, value)
            1 -> setStrokeWidthValue(state, value)
            2 -> setSpeedValue(state, value)
            else -> setAlphaValue(state, value)
        }
    }
}
