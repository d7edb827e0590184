/*
 * Reacts to a Boolean stream, acting only when a value is false: it compares the stored base page
 * with the pager's current page and steps the track backward or forward, then records one
 * iteration in the view model.
 */
package live.alist.mpv.musicml.ui.components

import android.util.Log
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.viewmodel.MainViewModel

/**
 * flow 收集分页状态同步并切换歌曲
 * 滚动停止后, 根据 basePageState 与当前页的差异切换上一首或下一首
 */
class HorizontalPagerSnackBarCollector(
    private val horPagerState: PagerState,
    private val musicController: MusicController,
    private val backNext: () -> Unit,
    private val toNext: (nextPage: Int) -> Unit,
    private val mainViewModel: MainViewModel,
    private val basePageState: State<Int>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            // Does nothing when the pages match or when curOriginIndex is -1; for example, base 3
            // and current page 2 calls backNext, while current page 4 calls toNext(4).
            if (basePageState.value != horPagerState.currentPage && musicController.curOriginIndex != -1) {
                if (basePageState.value > horPagerState.currentPage) {
                    Log.d("Pager", "向右滑动 ->")
                    backNext.invoke()
                } else if (basePageState.value < horPagerState.currentPage) {
                    val nextPage = horPagerState.currentPage
                    toNext.invoke(nextPage)
                    Log.d("Pager", "向左滑动 <-")
                }
                // Runs after either direction, but never when the guard above fails.
                mainViewModel.putIterations(1)
            }
        }
    }
}
