/*
 * Adds list content to a LazyListScope passed at call time. It forwards the captured view model,
 * coroutine scope, context and pendingFormat state. classId 0 calls scopedListContent, and any
 * other value calls scopedListSection.
 */
package live.alist.mpv.musicml.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.viewmodel.ConnectionViewModel

/** Shared list-content lambda; [classId] selects which list content is added. */
class ConnectionScreenLambda23(
    val model: ConnectionViewModel,
    val scope: CoroutineScope,
    val context: Context,
    val pendingFormat: MutableState<*>,
    val classId: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (classId) {
            0 -> {
                val state = pendingFormat
                // This cast throws ClassCastException if the caller passes anything other than a
                // LazyListScope.
                val listScope = p1 as LazyListScope
                scopedListContent(model, scope, context, state, listScope)
            }
            else -> {
                val state = pendingFormat
                val listScope = p1 as LazyListScope
                scopedListSection(model, scope, context, state, listScope)
            }
        }
    }
}
