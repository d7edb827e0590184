/*
 * Turns changes of shouldLoadMore into a flow and hands every emitted value to a
 * HorizontalPagerSnackBarCollector built from the same pager, controller, callbacks, view model
 * and base page.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.viewmodel.MainViewModel

/**
 * 监听 shouldLoadMore 的变化, 交给 HorizontalPagerSnackBarCollector 处理页面切换
 */
class HorizontalPagerSnackBarLoadMore(
    private val shouldLoadMore: State<Boolean>,
    private val horPagerState: PagerState,
    private val musicController: MusicController,
    private val backNext: () -> Unit,
    private val toNext: (nextPage: Int) -> Unit,
    private val mainViewModel: MainViewModel,
    private val basePageState: State<Int>
) {
    suspend fun run() {
        // snapshotFlow emits only when the value differs from the previous one, so each true/false
        // transition reaches the collector once; collect keeps suspending until the calling
        // coroutine is cancelled.
        snapshotFlow {
            shouldLoadMore.value
        }.collect(
            HorizontalPagerSnackBarCollector(
                horPagerState = horPagerState,
                musicController,
                backNext,
                toNext,
                mainViewModel,
                basePageState
            )
        )
    }
}
