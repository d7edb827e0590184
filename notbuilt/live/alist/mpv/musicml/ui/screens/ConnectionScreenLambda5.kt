/*
 * Composes one of seven view-model-bound pieces of UI behind a three-argument function type. Only
 * classId 1 expects a ColumnScope as the first argument, while ids 0, 2 to 5 and any other value
 * expect a LazyItemScope. The second and third arguments are always the Composer and an int.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import live.alist.mpv.musicml.viewmodel.ConnectionViewModel

/** Shared item-content lambda; [classId] selects which content is composed. */
class ConnectionScreenLambda5(
    val model: ConnectionViewModel,
    val classId: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (classId) {
            0 -> modelItemContent(model, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            1 -> modelColumnContent(model, p1 as ColumnScope, p2 as Composer, p3 as Int)
            2 -> modelItemHeader(model, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            3 -> modelItemFooter(model, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            4 -> modelItemStatus(model, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            5 -> modelItemActions(model, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            else -> modelItemDetails(model, p1 as LazyItemScope, p2 as Composer, p3 as Int)
        }
    }
}
