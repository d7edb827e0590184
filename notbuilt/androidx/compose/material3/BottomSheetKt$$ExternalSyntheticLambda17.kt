/*
 * Captures one float and runs one of three layer or drawing bodies chosen by classId. Body 0 sets
 * a child layer's vertical scale from the sheet's scale values. Body 1 insets the drawing area by
 * the float on every side around drawContent. The fallback clips drawing to a fraction of the
 * width. Bodies 1 and 2 undo their change in a finally block, so later drawing sees the prior
 * state even if drawContent throws.
 */
package androidx.compose.material3

import androidx.camera.view.`PreviewView$1`
import androidx.compose.material.`TextFieldImplKt$$ExternalSyntheticOutline0`
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.LayoutNodeDrawScope

import com.google.android.gms.cast.zzat

// One class shared by several lambdas; classId selects the body to run.
class `BottomSheetKt$$ExternalSyntheticLambda17`(f: Float, classId: Int) : (Any?) -> Any? {
    @JvmField val classId: Int = classId
    @JvmField val value: Float = f

    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        val f = value
        when (classId) {
            0 -> {
                val scope = p1 as GraphicsLayerScope
                val calculateSheetPredictiveBackScaleX = BottomSheetKt.calculateSheetPredictiveBackScaleX(scope, f)
                val calculateSheetPredictiveBackScaleY = BottomSheetKt.calculateSheetPredictiveBackScaleY(scope, f)
                // The child's Y scale is scaleX / scaleY. For example, 0.9 and 0.95 give about
                // 0.947, and 0.95 × 0.947 gives back 0.9. A zero scaleY falls back to 1 instead of
                // dividing by zero.
                val childScaleY = if (calculateSheetPredictiveBackScaleY == 0.0f) 1.0f
                    else calculateSheetPredictiveBackScaleX / calculateSheetPredictiveBackScaleY
                val layerScope = scope as ReusableGraphicsLayerScope
                layerScope.setScaleY(childScaleY)
                layerScope.setTransformOrigin___ExYCQ(BottomSheetKt.PredictiveBackChildTransformOrigin)
                return unit
            }
            1 -> {
                val scope = p1 as LayoutNodeDrawScope
                val canvasDrawScope = scope.canvasDrawScope
                val restoreDrawScope = scope.canvasDrawScope
                (canvasDrawScope.drawContext.zza_4 as `PreviewView$1`).inset(f, f, f, f)
                try {
                    scope.drawContent()
                } finally {
                    val transform = restoreDrawScope.drawContext.zza_4 as `PreviewView$1`
                    val negated = -f
                    transform.inset(negated, negated, negated, negated)
                }
                return unit
            }
            else -> {
                val scope = p1 as ContentDrawScope
                val canvasDrawScope = (scope as LayoutNodeDrawScope).canvasDrawScope
                // Width is in the high 32 bits of the packed size, height in the low 32 bits.
                val clipWidth = Float.fromBits((canvasDrawScope.getSize_NH_jbRc() shr 32).toInt()) * f
                val height = Float.fromBits((canvasDrawScope.getSize_NH_jbRc() and 0xffffffffL).toInt())
                val drawContext: zzat = canvasDrawScope.drawContext
                // The size is read before the canvas is saved and clipped, and it is handed to the
                // finally-block helper together with the draw context.
                val previousSize = drawContext.getSize_NH_jbRc()
                drawContext.getCanvas().save()
                try {
                    (drawContext.zza_4 as `PreviewView$1`).clipRect_N_I0leg(0.0f, 0.0f, clipWidth, height, 1)
                    scope.drawContent()
                } finally {
                    `TextFieldImplKt$$ExternalSyntheticOutline0`.m(drawContext, previousSize)
                }
                return unit
            }
        }
    }
}
