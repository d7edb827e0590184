/*
 * Draws the layout's content and then, while the alpha state is positive, overlays a rounded
 * scrollbar thumb on the right edge. The provider supplies content height and scroll offset for
 * the current size. The thumb's top is that scroll fraction of the container height less the
 * inset.
 */
package remix.myplayer.util.ext

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.LayoutNodeDrawScope
import kotlin.ranges.coerceIn

// Draws the content, then a rounded scrollbar thumb at the right edge while alpha is above zero.
// The provider returns (content height to scroll offset) for the current size, or null.
internal class ScrollbarDrawLambda(
    private val provider: (Size) -> Any?,
    private val inset: Float,
    private val color: Long,
    private val cornerRadius: Float,
    private val alpha: State<*>,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        val contentDrawScope = p1 as ContentDrawScope
        val drawContent = contentDrawScope as LayoutNodeDrawScope
        val delegate = drawContent.canvasDrawScope
        drawContent.drawContent()
        if ((alpha.value as Number).toFloat() > 0f) {
            val size = Size(delegate.getSize_NH_jbRc())
            // A null result from the provider leaves only the content drawn.
            val result = provider(size) as Pair<*, *>? ?: return Unit
            val contentHeight = (result.first as Number).toFloat()
            val orderTop = (result.second as Number).toFloat()
            // The packed size holds width in its high 32 bits and height in its low 32 bits, so
            // this reads the height.
            val containerHeight = Float.fromBits(delegate.getSize_NH_jbRc().toInt())
            // Content that fits inside the container needs no thumb.
            if (contentHeight > containerHeight) {
                val scrollableRange = contentHeight - containerHeight
                // Content 2000, container 1000 and offset 500 give a range of 1000 and fraction
                // 0.5; with a 10 px inset the thumb top is (1000 - 10) * 0.5 = 495.
                val scrollFrac = (orderTop / scrollableRange.coerceAtLeast(1f)).coerceIn(0f, 1f)
                val trackTopPx = drawContent.toPx_0680j_4(inset)
                val trackHeight = (containerHeight - trackTopPx) * scrollFrac
                val scrollbarWidth = 8f
                val widthPx = drawContent.toPx_0680j_4(scrollbarWidth)
                // The thumb is 8 dp wide, flush with the right edge, and its height is the inset
                // in pixels.
                val x = Float.fromBits((delegate.getSize_NH_jbRc() shr 32).toInt()) - widthPx
                val paddingPx = drawContent.toPx_0680j_4(inset)
                contentDrawScope.drawRoundRect_u_Aw5IA(
                    color = color,
                    topLeft = Offset(x, trackHeight),
                    size = Size(widthPx, paddingPx),
                    cornerRadius = CornerRadius(
                        x = drawContent.toPx_0680j_4(cornerRadius),
                        y = drawContent.toPx_0680j_4(cornerRadius),
                    ),
                    alpha = (alpha.value as Number).toFloat(),
                )
            }
        }
        return Unit
    }
}
