/*
 * Composable-lambda wrapper that forwards a receiver, Composer and changed flags to one of two
 * content functions, chosen by which constructor built it.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

class InterfaceSettingContent private constructor(
    private val classId: Int,
    private val scope: CoroutineScope,
    private val model: InterfaceSettingViewModel
) : (Any, Composer, Int) -> Any? {

    /**
     * Passing the arguments as scope, model selects the row content (classId 0); the constructor
     * below takes them as model, scope and selects the column content.
     */
    constructor(scope: CoroutineScope, model: InterfaceSettingViewModel) : this(0, scope, model)

    constructor(model: InterfaceSettingViewModel, scope: CoroutineScope) : this(1, scope, model)

    /**
     * classId 为 0 时是单行组件内容，否则是列组件内容
     */
    override fun invoke(
        receiver: Any,
        composer: Composer,
        changed: Int
    ): Any? {
        return when (classId) {
            // The receiver is cast without a check, so passing a scope of the other kind throws
            // ClassCastException.
            0 -> interfaceSettingRowContent(scope, model, receiver as RowScope, composer, changed)
            else -> interfaceSettingColumnContent(model, scope, receiver as ColumnScope, composer, changed)
        }
    }
}
