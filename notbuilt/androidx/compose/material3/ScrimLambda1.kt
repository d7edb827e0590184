/*
 * Implements a one-argument function whose behaviour is chosen by classId. The target field holds
 * the object being acted on, and value holds a Long whose meaning depends on the branch: a packed
 * color, a packed offset, a packed cutout size, a maximum, or an id. The branches draw a scrim,
 * update an item placement animation, clip content around a cutout, scale a value, or run a
 * database lookup. Each branch casts both target and argument to the types it expects.
 */
package androidx.compose.material3

import androidx.camera.view.`PreviewView$1`
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.material.`TextFieldImplKt$$ExternalSyntheticOutline0`
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.sqlite.SQLiteConnection

import live.alist.mpv.database.dao.NetworkConnectionDao_Impl

/**
 * The field order differs from the secondary constructor, so callers must match value, target and
 * classId by position.
 */
class ScrimLambda1(
		val value: Long,
		val target: Any?,
		val classId: Int
) : (Any?) -> Any? {
	/**
	 * This constructor always selects branch 1, the item placement animation.
	 */
	constructor(animation: LazyLayoutItemAnimation, value: Long) : this(value, animation, 1)

	override fun invoke(argument: Any?): Any? {
		when (classId) {
			0 -> {
				val alphaProvider = target as Function0<*>
				val canvas = argument as DrawScope
				// Alpha is clamped to the range 0 to 1. For example, a provider returning 1.3
				// draws at 1.0, and one returning -0.2 draws at 0.
				val alpha = (alphaProvider.invoke() as Number).toFloat().coerceIn(0f, 1f)
				// value holds the packed scrim color
				canvas.drawRect(color = Color(value.toULong()), alpha = alpha)
				return Unit
			}
			1 -> {
				val animation = target as LazyLayoutItemAnimation
				val animatable = argument as Animatable<*, *>
				// The placement delta is the animated offset minus the offset packed in value. For
				// example, an animated offset of (10, 20) and a packed (4, 5) give a delta of (6,
				// 15).
				animation.placementDelta = (animatable.value as IntOffset) - IntOffset(value)
				// Called after every delta change, so the animation's layer picks up each new
				// placement.
				animation.onLayerPropertyChanged()
				return Unit
			}
			2 -> {
				val paddingValues = target as PaddingValues
				val canvas = argument as ContentDrawScope
				// value packs the cutout width in its high 32 bits and its height in its low 32 bits
				val cutoutWidth = Float.fromBits((value shr 32).toInt())
				// A width of zero or less means there is no cutout, and the content is drawn
				// without any clip in the else branch.
				if (cutoutWidth > 0f) {
					val drawScope = canvas as LayoutNodeDrawScope
					with(drawScope) {
						// The clip extends 4dp past the cutout on each horizontal side.
						val itemSizeDelta = 4.dp.toPx()
						val canvasDrawScope = drawScope.canvasDrawScope
						val layoutDirection = drawScope.layoutDirection
						val clipLeft = paddingValues.calculateLeftPadding(layoutDirection).toPx() - itemSizeDelta
						// Example: a left padding of 16px, a 4px delta and a 100px cutout give
						// clipLeft = 12 and clipRight = 8 + 100 + 12 = 120.
						val clipRight = itemSizeDelta * 2 + (cutoutWidth + clipLeft)
						val clipLeftWithinBounds =
								if (layoutDirection == LayoutDirection.Rtl) {
									canvasDrawScope.size.width - clipRight
								} else {
									// In left-to-right layouts only the left edge is clamped to 0,
									// while the right edge is left unclamped.
									clipLeft.coerceAtLeast(0f)
								}
						val clipRightWithinBounds =
								if (layoutDirection == LayoutDirection.Rtl) {
									canvasDrawScope.size.width - clipLeft.coerceAtLeast(0f)
								} else {
									clipRight
								}
						val cutoutHeight = Float.fromBits((value and 0xffffffffL).toInt())
						// The clip band is centered on y = 0. A height of 30 clips to -15..15, so
						// only content within that band is drawn.
						val clipTop = -cutoutHeight / 2f
						val clipBottom = cutoutHeight / 2f
						val drawContext = canvasDrawScope.drawContext
						val previousSize = drawContext.size
						// The save here pairs with the restore in finally, so the clip cannot leak
						// into later drawing even if drawContent throws.
						drawContext.canvas.save()
						try {
							(drawContext.zza_4 as `PreviewView$1`).clipRect(
									clipLeftWithinBounds,
									clipTop,
									clipRightWithinBounds,
									clipBottom,
									ClipOp.Intersect
							)
							drawScope.drawContent()
						} finally {
							// restores the canvas and the previous draw size
							`TextFieldImplKt$$ExternalSyntheticOutline0`.m(drawContext, previousSize)
						}
					}
				} else {
					(canvas as LayoutNodeDrawScope).drawContent()
				}
				return Unit
			}
			3 -> {
				val onValueChange = target as Function1<Long, *>
				val valueFraction = argument as Float
				if (value > 0L) {
					// The packed maximum is scaled by the fraction and truncated. For example, 200
					// × 0.25 gives 50. A value of zero or less skips the callback entirely.
					onValueChange.invoke((value * valueFraction).toLong())
				}
				return Unit
			}
			else -> {
				// Any other classId looks up by value as an id on the given connection and returns
				// the DAO's result unchanged.
				return NetworkConnectionDao_Impl.executeWithId(value, (target as NetworkConnectionDao_Impl), (argument as SQLiteConnection))
			}
		}
	}
}
