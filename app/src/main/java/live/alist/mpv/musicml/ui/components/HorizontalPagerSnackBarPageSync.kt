/*
 * Keeps a Compose pager's page in step with snapshot state by turning State reads into flows with
 * snapshotFlow and scrolling the pager from the collector. The list sync uses each new music list
 * only as a trigger and jumps to whatever the base page holds at that moment. The int sync scrolls
 * straight to each emitted page value. Both run inside collect, which suspends for as long as the
 * calling coroutine is active.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

import live.alist.mpv.musicml.localdata.data.music.XyPlayMusic

private object CurrentMusicList {

    /**
     * The read happens inside the snapshotFlow block, so it is tracked as a dependency of that
     * flow.
     */
    fun value(musicList: State<List<XyPlayMusic>>): List<XyPlayMusic> {
        return musicList.value
    }
}

// Scrolls the pager back to the base page whenever the music list changes
internal class HorizontalPagerSnackBarPageSync(
    private val originMusicList: State<List<XyPlayMusic>>,
    private val horPagerState: PagerState,
    private val basePage: State<Int>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits the first list at once, so the pager snaps to the base page on start,
        // and afterwards emits only when a new list is unequal to the previous one.
        snapshotFlow { CurrentMusicList.value(originMusicList) }
            .collect(HorizontalPagerSnackBarListCollector(horPagerState, basePage))
    }
}

internal class HorizontalPagerSnackBarListCollector(
    private val horPagerState: PagerState,
    private val basePage: State<Int>,
) : FlowCollector<List<XyPlayMusic>> {

    override suspend fun emit(value: List<XyPlayMusic>) {
        // basePage is read at emit time rather than when the collector is built, so the latest
        // base page value is the one used.
        horPagerState.scrollToPage(basePage.value)
    }
}

/**
 * 将 intState 的页码同步到分页器
 */
class HorizontalPagerSnackBarIntSync(
    private val intState: State<Int>,
    private val horPagerState: PagerState,
    private val basePageState: State<Int>,
) {
    suspend fun run() {
        snapshotFlow {
            intState.value
        }.collect {
            horPagerState.scrollToPage(it)
        }
    }
}
