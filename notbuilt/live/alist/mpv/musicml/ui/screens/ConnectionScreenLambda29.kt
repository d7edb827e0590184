/*
 * Composes content from the captured view model and pendingFormat state. classId 0 expects an
 * AnimatedVisibilityScope and calls animatedModelContent. Any other value expects a LazyItemScope
 * and calls stateItemContent. The second and third arguments are always the Composer and an int.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import live.alist.mpv.musicml.viewmodel.ConnectionViewModel

/** Shared content lambda; [classId] selects which content is composed. */
class ConnectionScreenLambda29(
    val model: ConnectionViewModel,
    val pendingFormat: MutableState<*>,
    val classId: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (classId) {
            0 -> animatedModelContent(model, pendingFormat, p1 as AnimatedVisibilityScope, p2 as Composer, p3 as Int)
            else -> stateItemContent(model, pendingFormat, p1 as LazyItemScope, p2 as Composer, p3 as Int)
        }
    }
}
