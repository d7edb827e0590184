/*
 * Adapts one captured target into a two-argument function: id 0 recomposes a composable content
 * lambda, and any other id sends a pointer change and a float to a slider drag handler with a
 * FloatRef.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.runtime.Composer
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref.FloatRef

class XyItemLambda17(
    val target: Any?,
    val classId: Int,
) : Function2<Any?, Any?, Any?> {

    // classId selects which captured lambda body is run.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId) {
            0 -> recomposeItemContent(target as Function2<Composer, Int, Unit>, p1 as Composer, p2 as Int)
            else -> onSliderDrag(target as FloatRef, p1 as PointerInputChange, p2 as Float)
        }
    }
}
