/*
 * Sends one untyped argument to a handler over the captured view model. Id 0 casts it to Throwable
 * for onConnectionFailure. Ids 1 to 3 cast it to String for text updates. Id 4 and any other value
 * cast it to LazyListScope for list content.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import live.alist.mpv.musicml.viewmodel.ConnectionViewModel

/** Shared single-argument lambda; [classId] selects which handler runs. */
class ConnectionScreenLambda2(
    val model: ConnectionViewModel,
    val classId: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (classId) {
            0 -> onConnectionFailure(model, p1 as Throwable)
            1 -> applyModelText(model, p1 as String)
            2 -> updateModelText(model, p1 as String)
            3 -> setModelText(model, p1 as String)
            4 -> modelListItems(model, p1 as LazyListScope)
            else -> modelListSection(model, p1 as LazyListScope)
        }
    }
}
