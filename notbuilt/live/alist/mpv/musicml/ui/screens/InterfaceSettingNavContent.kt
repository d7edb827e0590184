/*
 * Composable-lambda wrapper passing a navigator, model, scope and MutableState, plus the receiver,
 * Composer and changed flags, to one of three content functions picked by classId.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

class InterfaceSettingNavContent(
    private val navigator: Navigator,
    private val model: InterfaceSettingViewModel,
    private val scope: CoroutineScope,
    private val state: MutableState<*>,
    private val classId: Int
) : (Any, Composer, Int) -> Any? {

    override fun invoke(
        receiver: Any,
        composer: Composer,
        changed: Int
    ): Any? {
        return when (classId) {
            // Id 0 expects a LazyItemScope receiver; the other ids expect a ColumnScope, and a
            // mismatch throws ClassCastException at the cast.
            0 -> interfaceSettingLazyItem(
                navigator, model, scope, state, receiver as LazyItemScope, composer, changed
            )
            // Ids 1 and 2 share the receiver type; any id other than 0 or 1 produces the footer
            // item.
            1 -> interfaceSettingColumn(
                navigator, model, scope, state, receiver as ColumnScope, composer, changed
            )
            else -> interfaceSettingFooterItem(
                navigator, model, scope, state, receiver as ColumnScope, composer, changed
            )
        }
    }
}
