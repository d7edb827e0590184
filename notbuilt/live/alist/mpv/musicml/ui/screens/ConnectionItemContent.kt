/*
 * Draws one row of a lazy list of connection configs from its index. It implements a composable
 * (LazyItemScope, Int) -> Unit, so it can serve as the list's item content. It builds the row's
 * title, subtitle, icon and selected state, plus three click actions, and passes them all to
 * ConnectionCard.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import com.pelmezo.ToastMgr
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.common.enums.getImg
import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.viewmodel.ConnectionManagementViewModel

class ConnectionItemContent(
    private val items: List<ConnectionConfig>,
    private val viewModel: ConnectionManagementViewModel,
    private val navigator: Navigator,
    private val sheetState: SheetState,
    private val coroutineScope: CoroutineScope,
    private val warning: String,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        // p2 is the row index. It must lie within items, or the list lookup throws
        // IndexOutOfBoundsException.
        val item = items[p2]
        // A row is selected only when its id equals the view model's connectionId. This is re-read
        // on every recomposition.
        val isActive = viewModel.connectionId == item.id
        // The type title and username are joined with a hyphen; for example, type title A and
        // username bob give "A-bob".
        val title = "${item.type.title}-${item.username}"
        val subTitle = item.address
        val imageIcon = ToastMgr.painterResource(item.type.getImg())
        // Keyed on navigator and item, so the same action instance is reused across recompositions
        // until either of them changes.
        val onNavigateClick = remember(navigator, item) {
            ConnectionNavigateAction(
                navigator = navigator, connectionConfig = item
            )
        }
        val onActionClick = remember(viewModel, item) {
            ConnectionSelectAction(viewModel, item)
        }
        // Remembered without keys, so this row's debounce timestamp survives recomposition.
        // Starting at 0 lets the first tap through.
        val lastClickTime = remember {
            mutableLongStateOf(0L)
        }
        // This action is not remembered, so it is rebuilt on each recomposition with the current
        // isActive. The debounce still works across rebuilds because lastClickTime persists.
        val onItemClick = ConnectionClickAction(
            debounceInterval = 500L,
            lastClickTime = lastClickTime,
            sheetState = sheetState,
            coroutineScope = coroutineScope,
            navigator = navigator,
            connectionConfig = item,
            warning = warning,
            viewModel = viewModel,
            isSelected = isActive
        )
        ConnectionCard(
            title = title,
            subTitle = subTitle,
            imageIcon = imageIcon,
            onNavigateClick = onNavigateClick,
            onActionClick = onActionClick,
            onItemClick = onItemClick,
            isSelected = isActive
        )
    }

}
