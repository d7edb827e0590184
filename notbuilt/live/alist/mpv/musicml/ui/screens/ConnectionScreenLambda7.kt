/*
 * Composes a lazy list item from the captured view model, coroutine scope, context and
 * pendingFormat state. The item scope, Composer and an int are supplied on each call. classId 0
 * calls scopedItemContent, and any other value calls scopedItemActions.
 */
package live.alist.mpv.musicml.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.viewmodel.ConnectionViewModel

/** Shared item-content lambda; [classId] selects which content is composed. */
class ConnectionScreenLambda7(
    val model: ConnectionViewModel,
    val scope: CoroutineScope,
    val context: Context,
    val pendingFormat: MutableState<*>,
    val classId: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Both branches cast the arguments the same way, so whichever id is set, the caller must
        // pass a LazyItemScope, a Composer and an Int in that order.
        return when (classId) {
            0 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                scopedItemContent(model, scope, context, pendingFormat, itemScope, composer, intValue)
            }
            else -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                scopedItemActions(model, scope, context, pendingFormat, itemScope, composer, intValue)
            }
        }
    }
}
