/*
 * A one-argument function object with three untyped slots whose types depend on classId. invoke
 * casts the slots and its argument, then runs a thumbnail effect, a file-selection handler or the
 * favorites list content.
 */
package live.alist.mpv.ui.browser.networkstreaming

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.navigation3.runtime.NavBackStack
import live.alist.mpv.domain.network.NetworkFile
import live.alist.mpv.ui.browser.selection.SelectionManager

class ListScopeLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val classId: Int,
) : (Any?) -> Any? {
    // Used for the file selection handler (classId 1).
    constructor(
        selectionManager: SelectionManager<*, *>,
        backStack: NavBackStack<*>,
        screen: NetworkBrowserScreen,
    ) : this(
        first = screen,
        second = selectionManager,
        third = backStack,
        classId = 1,
    )

    override fun invoke(value: Any?): Any? =
        when (classId) {
            // Here second must be a ThumbnailNotificationManager and value a
            // DisposableEffectScope. Any classId above 1 or below 0 goes to the favorites branch.
            0 -> NetworkBrowserScreen.onThumbnailEffect(
                first as NetworkBrowserScreen,
                second as ThumbnailNotificationManager,
                third as MutableState<*>,
                value as DisposableEffectScope,
            )
            // The secondary constructor puts screen in first, selectionManager in second and
            // backStack in third, which matches these casts. Any other order throws
            // ClassCastException.
            1 -> NetworkBrowserScreen.onFileSelectionEffect(
                selectionManager = second as SelectionManager<*, *>,
                backStack = third as NavBackStack<*>,
                screen = first as NetworkBrowserScreen,
                file = value as NetworkFile,
            )
            else -> NetworkFavoritesScreen.onListContent(
                favorites = first as List<*>,
                backStack = second as NavBackStack<*>,
                selectedKey = third as MutableState<*>,
                value = value as LazyListScope,
            )
        }
}
