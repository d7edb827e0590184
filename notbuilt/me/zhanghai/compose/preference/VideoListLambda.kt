/*
 * Holds the grid state, list, text, selection objects, click callbacks, states, card config and
 * flags of a video list screen. On invoke it hands them all with the composer and Int to
 * VideoListScreenKt.videoListScreenLambda and returns that result unchanged.
 */
package me.zhanghai.compose.preference

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import live.alist.mpv.ui.browser.cards.VideoCardUiConfig
import live.alist.mpv.ui.browser.selection.SelectionManager
import live.alist.mpv.ui.browser.videolist.VideoListScreenKt

/**
 * messageState is the only nullable field and is passed on as is, null included.
 */
internal class VideoListLambda(
    private val dirty: Int,
    private val enabled: Boolean,
    private val gridState: LazyGridState,
    private val list: List<*>,
    private val text: String,
    private val selectionManager: SelectionManager<*, *>,
    private val selectionState: State<*>,
    private val onClick: Function1<*, *>,
    private val onLongClick: Function1<*, *>,
    private val messageState: State<*>?,
    private val dialogState: State<*>,
    private val dirty1: Int,
    private val config: VideoCardUiConfig
) : Function2<Composer, Int, Any?> {
    /**
     * Order matters: dirty leads, dirty1 and config follow dialogState, and p1, p2 close the list,
     * matching the constructor order.
     */
    override fun invoke(p1: Composer, p2: Int): Any? =
        VideoListScreenKt.videoListScreenLambda(
            dirty,
            enabled,
            gridState,
            list,
            text,
            selectionManager,
            selectionState,
            onClick,
            onLongClick,
            messageState,
            dialogState,
            dirty1,
            config,
            p1,
            p2
        )
}
