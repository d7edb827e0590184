/*
 * A three-argument function object that captures twenty-one values at construction and passes them
 * unchanged into NetworkBrowserScreen.screenContent on every call, adding only the cast padding,
 * composer and changed arguments. The fields are read-only, so the references to items and folders
 * and the numbers index and count stay fixed for the object's life. Changing values can reach
 * screenContent only through the captured MutableState, MutableIntState and State holders or the
 * onItemClick callback.
 */
package live.alist.mpv.ui.browser.networkstreaming

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation3.runtime.NavBackStack
import live.alist.mpv.ui.browser.selection.SelectionManager

// Scaffold content: receives padding, composer and change flags.
class ScreenContentLambda(
    val items: List<*>,
    val selectionManager: SelectionManager<*, *>,
    val onItemClick: (Any?) -> Unit,
    val folders: List<*>,
    val screen: NetworkBrowserScreen,
    val state: MutableState<*>,
    val viewModel: NetworkBrowserViewModel,
    val backStack: NavBackStack<*>,
    val index: Int,
    val count: Int,
    val pageState: State<*>,
    val scrollState: State<*>,
    val dialogState: MutableState<*>,
    val menuState: MutableState<*>,
    val indexState: MutableIntState,
    val filterState: MutableState<*>,
    val searchState: MutableState<*>,
    val itemsState: State<*>,
    val errorState: State<*>,
    val loadingState: State<*>,
    val emptyState: State<*>,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The three arguments are untyped, so each one is cast here. A null or mistyped argument, for
     * example a Long in changed, throws before screenContent is entered.
     */
    override fun invoke(
        paddingValues: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? =
        NetworkBrowserScreen.screenContent(
            items = items,
            selectionManager = selectionManager,
            onItemClick = onItemClick,
            folders = folders,
            screen = screen,
            state = state,
            viewModel = viewModel,
            backStack = backStack,
            index = index,
            count = count,
            pageState = pageState,
            scrollState = scrollState,
            dialogState = dialogState,
            menuState = menuState,
            indexState = indexState,
            filterState = filterState,
            searchState = searchState,
            itemsState = itemsState,
            errorState = errorState,
            loadingState = loadingState,
            emptyState = emptyState,
            paddingValues = paddingValues as PaddingValues,
            composer = composer as Composer,
            changed = changed as Int,
        )
}
