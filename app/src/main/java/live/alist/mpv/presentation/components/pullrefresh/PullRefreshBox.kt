package live.alist.mpv.presentation.components.pullrefresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A pull-to-refresh container that can host either plain content or a lazy list.
 *
 * @param state Shows the refresh indicator when its value is true.
 * @param onRefresh Called when the user triggers a pull-to-refresh.
 * @param lazyListState Provide the list's state to enable edge detection for scroll gestures.
 * @param refreshingOffset Distance the indicator travels during the refreshing period.
 * @param refreshThreshold Minimum drag distance that triggers the refresh callback.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullRefreshBox(
    state: MutableState<Boolean>,
    onRefresh: suspend () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    lazyListState: LazyListState? = null,
    refreshingOffset: Dp = 80.dp,
    refreshThreshold: Dp = 72.dp,
    delayAfterRefresh: Long = 800,
    content: @Composable BoxScope.() -> Unit,
) {
    // Refresh coroutines are cancelled when this composable leaves the composition.
    val scope = rememberCoroutineScope()

    // True only while the list is scrolled to its very top
    val canRefresh = remember(lazyListState) {
        derivedStateOf {
            // Both index and offset must be zero; index 0 with offset 10 means the first item is
            // partly scrolled off.
            lazyListState != null && lazyListState.firstVisibleItemIndex == 0 && lazyListState.firstVisibleItemScrollOffset == 0
        }
    }

    val isRefreshing = state.value

    val currentOnRefresh: () -> Unit = {
        if (enabled && (lazyListState == null || canRefresh.value)) {
            // Set before launching so the indicator shows on the next frame, not only once the
            // coroutine starts.
            state.value = true
            scope.launch {
                onRefresh()
                // Keeps the indicator visible for delayAfterRefresh ms (800 by default) after
                // onRefresh returns, before the state is cleared.
                delay(delayAfterRefresh)
                state.value = false
            }
        }
    }

    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = currentOnRefresh,
        refreshingOffset = refreshingOffset,
        refreshThreshold = refreshThreshold,
    )

    // While the list is scrolled away from the top, drags go to the list instead of the indicator.
    // With no list, only enabled decides.
    val nestedScrollEnabled = enabled && (lazyListState == null || canRefresh.value)

    Box(
        modifier = modifier.pullRefresh(pullRefreshState, nestedScrollEnabled),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
        // Declared after content so the indicator draws on top of it.
        PullRefreshIndicator(
            isRefreshing,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter),
            backgroundColor = MaterialTheme.colorScheme.surfaceContainer,
            contentColor = MaterialTheme.colorScheme.primary
        )
    }
}
