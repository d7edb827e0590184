/*
 * Starts in-order playback of the recent-music list when clicked, accepting at most one click per
 * debounceInterval milliseconds. The time of the last accepted click lives in the supplied
 * MutableLongState.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import live.alist.mpv.musicml.entity.data.music.OnMusicPlayParameter
import live.alist.mpv.musicml.localdata.enums.PlayerTypeEnum
import live.alist.mpv.musicml.viewmodel.HomeViewModel

class DebouncedSequentialPlayClick(
    private val debounceInterval: Long,
    private val lastClickTime: MutableLongState,
    private val homeViewModel: HomeViewModel,
    private val musicRecentlyList: State<List<*>>
) : () -> Unit {
    override fun invoke() {
        // A click passes once now minus the interval reaches the stored time: with 300 and a last
        // click at 2000, a click at 2300 passes and one at 2299 does not.
        val now = System.currentTimeMillis()
        // Ignore clicks arriving within debounceInterval of the last accepted one
        if (now - debounceInterval >= lastClickTime.value) {
            if (musicRecentlyList.value.isNotEmpty()) {
                homeViewModel.musicList(
                    OnMusicPlayParameter(""),
                    musicRecentlyList.value,
                    PlayerTypeEnum.SEQUENTIAL_PLAYBACK
                )
            }
            // This runs even when the list was empty, so a tap on an empty list still blocks the
            // next tap for the full interval.
            lastClickTime.value = now
        }
    }
}
