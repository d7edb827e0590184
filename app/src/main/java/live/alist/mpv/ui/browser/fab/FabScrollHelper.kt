/*
 * Shows or hides a floating action button from the scroll direction of a lazy list and an optional
 * lazy grid, and collapses its expanded actions once scrolling starts. The composable keeps the
 * last seen first-visible index and offset for each container in remembered state and hands each
 * new and old pair to updateFabVisibility. A change of the list or grid state object forces the
 * button visible and raises justChangedStates. For about 300 ms the position effects then only
 * record a baseline, and normal tracking resumes when the counter drops back to 0.
 */
package live.alist.mpv.ui.browser.fab

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * Stateless holder; all per-screen state lives in the remember calls inside
 * trackScrollForFabVisibility.
 */
object FabScrollHelper {
    
    /**
     * 根据滚动状态更新FAB可见性的逻辑函数
     */
    private fun updateFabVisibility(
        isFabVisible: MutableState<Boolean>,
        currentIndex: Int,
        currentScrollOffset: Int,
        previousIndex: Int,
        previousScrollOffset: Int
    ) {
        // 如果列表在最顶部，则显示FAB
        if (currentIndex == 0 && currentScrollOffset == 0) {
            isFabVisible.value = true
            return
        }
        
        // 检测滚动方向
        val isScrollingDown = if (currentIndex != previousIndex) {
            // The index is compared first, so moving from item 2 at offset 300 to item 4 at offset
            // 0 counts as scrolling down and hides the button.
            currentIndex > previousIndex
        } else {
            // Same first item: offset 120 to 80 means scrolling up, and an unchanged offset also
            // counts as not down, so the button shows.
            currentScrollOffset > previousScrollOffset
        }
        
        isFabVisible.value = !isScrollingDown // 如果正在向下滚动则隐藏，反之则显示
    }
    
    /**
     * 通用滚动可见性监听器
     * 处理同时监听列表和可选网格滚动状态的情况
     */
    @Composable
    fun trackScrollForFabVisibility(
        listState: LazyListState,
        gridState: LazyGridState?,
        isFabVisible: MutableState<Boolean>,
        expanded: Boolean,
        onExpandedChange: (Boolean) -> Unit
    ) {
        // List and grid baselines are kept apart so each container is compared only with its own
        // previous position; all start at 0.
        var previousListIndex by remember { mutableIntStateOf(0) }
        var previousListScrollOffset by remember { mutableIntStateOf(0) }
        var previousGridIndex by remember { mutableIntStateOf(0) }
        var previousGridScrollOffset by remember { mutableIntStateOf(0) }
        
        // 添加标志以跟踪状态切换后是否需要重置滚动跟踪
        var justChangedStates by remember { mutableIntStateOf(0) }
        
        // 当状态引用改变时，显示FAB并标记刚发生状态变化
        LaunchedEffect(listState) {
            isFabVisible.value = true // 状态切换时始终显示FAB
            // Any positive value means suppress updates, and each increment changes the key, which
            // restarts the effects keyed on it.
            justChangedStates++
        }
        
        if (gridState != null) {
            LaunchedEffect(gridState) {
                isFabVisible.value = true // 状态切换时始终显示FAB
                justChangedStates++
            }
        }
        
        // 监听列表滚动位置变化以控制FAB可见性
        LaunchedEffect(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset, justChangedStates) {
            // 如果刚发生状态变化，跳过可见性更新，只记录当前位置
            if (justChangedStates > 0) {
                // Rebaselining here keeps the first real comparison after a switch from measuring
                // against the old container's position.
                previousListIndex = listState.firstVisibleItemIndex
                previousListScrollOffset = listState.firstVisibleItemScrollOffset
                return@LaunchedEffect
            }
            
            updateFabVisibility(
                isFabVisible,
                listState.firstVisibleItemIndex,
                listState.firstVisibleItemScrollOffset,
                previousListIndex,
                previousListScrollOffset
            )
            
            // 更新上一个位置引用
            previousListIndex = listState.firstVisibleItemIndex
            previousListScrollOffset = listState.firstVisibleItemScrollOffset
        }
        
        // 在一小段延迟后重置justChangedStates以继续正常跟踪
        LaunchedEffect(justChangedStates) {
            if (justChangedStates > 0) {
                // Keyed on the counter, so another increment within the delay cancels this wait
                // and starts a new 300 ms.
                kotlinx.coroutines.delay(300)  // 短暂延迟
                // Setting 0 restarts both position effects, which then compare against the
                // baseline recorded during suppression.
                justChangedStates = 0
            }
        }
        
        // 如果提供了网格状态，也监听网格滚动位置变化
        if (gridState != null) {
            LaunchedEffect(gridState.firstVisibleItemIndex, gridState.firstVisibleItemScrollOffset, justChangedStates) {
                // 如果刚发生状态变化，跳过可见性更新，只记录当前位置
                if (justChangedStates > 0) {
                    previousGridIndex = gridState.firstVisibleItemIndex
                    previousGridScrollOffset = gridState.firstVisibleItemScrollOffset
                    return@LaunchedEffect
                }
                
                // List and grid write the same isFabVisible, so the effect that runs last decides
                // the result.
                updateFabVisibility(
                    isFabVisible,
                    gridState.firstVisibleItemIndex,
                    gridState.firstVisibleItemScrollOffset,
                    previousGridIndex,
                    previousGridScrollOffset
                )
                
                // 更新上一个位置引用
                previousGridIndex = gridState.firstVisibleItemIndex
                previousGridScrollOffset = gridState.firstVisibleItemScrollOffset
            }
        }
        
        // 监听滚动以确保当用户开始滚动时展开的操作按钮被折叠
        val isListScrolling = listState.isScrollInProgress
        // Keyed on the flag, this runs when scrolling starts and stops; the check only collapses
        // on a start while expanded is true.
        LaunchedEffect(isListScrolling) {
            if (expanded && listState.isScrollInProgress) {
                onExpandedChange(false)
            }
        }
        
        // 如果提供了网格状态，也为网格状态添加滚动监听
        if (gridState != null) {
            val isGridScrolling = gridState.isScrollInProgress
            LaunchedEffect(isGridScrolling) {
                if (expanded && gridState.isScrollInProgress) {
                    onExpandedChange(false)
                }
            }
        }
    }
}
