/*
 * Starts random-order playback of the recent-music list when clicked, accepting at most one click
 * per debounceInterval milliseconds. The time of the last accepted click lives in the supplied
 * MutableLongState.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import live.alist.mpv.musicml.entity.data.music.OnMusicPlayParameter
import live.alist.mpv.musicml.localdata.enums.PlayerTypeEnum
import live.alist.mpv.musicml.viewmodel.HomeViewModel

class DebouncedRandomPlayClick(
    private val debounceInterval: Long,
    private val lastClickTime: MutableLongState,
    private val homeViewModel: HomeViewModel,
    private val musicRecentlyList: State<List<*>>
) : () -> Unit {
    override fun invoke() {
        // With an interval of 500 and a last click at 1000, a click at 1499 is dropped and one at
        // 1500 passes.
        val now = System.currentTimeMillis()
        // Ignore clicks arriving within debounceInterval of the last accepted one
        if (now - debounceInterval >= lastClickTime.value) {
            // An empty list starts nothing, yet the click still counts and resets the timer below.
            if (musicRecentlyList.value.isNotEmpty()) {
                homeViewModel.musicList(
                    OnMusicPlayParameter(""),
                    musicRecentlyList.value,
                    PlayerTypeEnum.RANDOM_PLAY
                )
            }
            lastClickTime.value = now
        }
    }
}
