package com.welsavo.app.ui.screens.dashboard.settings

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * Mode 0 snaps a slider value onto the step grid starting at [baseValue], clamps it to the range
 * held in [values] and hands it to the callback in [receiver].
 * Mode 1 places the measured placeables in [values] one below the other, aligned to the end of a
 * container [baseValue] pixels wide and separated by [stepValue] pixels.
 */
class SteppedSliderValueChange private constructor(
    private val mode: Int,
    private val baseValue: Int,
    private val stepValue: Int,
    private val values: Iterable<*>,
    private val receiver: Any
) : Function1<Any?, Unit> {

    /**
     * Slider mode: safeRange bounds the reported value and spacingPx becomes the step size.
     */
    constructor(
        baseValue: Int,
        spacingPx: Int,
        safeRange: IntRange,
        onValueChange: (Int) -> Unit
    ) : this(0, baseValue, spacingPx, safeRange, onValueChange)

    constructor(
        placeables: ArrayList<Placeable>,
        containerWidth: Int,
        measureScope: MeasureScope,
        spacingPx: Int
    ) : this(1, containerWidth, spacingPx, placeables, measureScope)

    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val safeRange = values as IntRange
                @Suppress("UNCHECKED_CAST")
                val onValueChange = receiver as (Int) -> Unit
                // arg must be a Float. For example, base 50, step 10 and arg 73.4 give index
                // round(2.34) = 2 and value 70. A zero step makes the quotient non-finite.
                val stepIndex = (((arg as Float) - baseValue) / stepValue).roundToInt()
                // Clamping catches grid points past either end of safeRange, so 110 with range
                // 0..100 reports 100.
                onValueChange(
                    (stepIndex * stepValue + baseValue).coerceIn(safeRange.first, safeRange.last)
                )
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val placeables = values as ArrayList<Placeable>
                val measureScope = receiver as MeasureScope
                val placementScope = arg as Placeable.PlacementScope
                val size = placeables.size
                var y = 0
                for (index in 0 until size) {
                    val placeable = placeables[index]
                    val width = placeable.width
                    // Ltr gives (1 + 1) * (w - width) / 2 = w - width, flush right. Rtl gives 0,
                    // flush left, which is the end side there.
                    val x = Math.round(
                        (1.0f + (if (measureScope.layoutDirection == LayoutDirection.Ltr) 1.0f else -1.0f * 1.0f)) *
                            ((baseValue - width) / 2.0f)
                    )
                    with(placementScope) {
                        placeable.place(x, y)
                    }
                    y += placeable.height
                    // Spacing goes only between items, so the stack is the sum of the heights plus
                    // (n - 1) gaps tall.
                    if (index < placeables.size - 1) {
                        y += stepValue
                    }
                }
            }
        }
    }
}
