/*
 * Adapts one captured value and one argument to one of four handlers picked by classId. Id 0 sets
 * content description semantics, 1 passes an Offset to XySmallSliderDragHandler.onDrag, and 2
 * builds lazy column content. Any other id reports a Boolean slider state change.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class XyItemLambda8(
    val captured: Any?,
    val classId: Int,
) : Function1<Any?, Any?> {

    /**
     * A captured value or argument whose type does not match the classId throws
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        return when (classId) {
            0 -> contentDescriptionSemantics(captured as String, value as SemanticsPropertyReceiver)
            1 -> XySmallSliderDragHandler.onDrag(captured as MutableState<*>, value as Offset)
            2 -> lazyColumnContent(captured as Function1<*, *>, value as LazyListScope)
            else -> sliderStateChanged(captured as Function0<*>, value as Boolean)
        }
    }
}
