/*
 * Debounced click handler that starts sequential playback of the current most-played list through
 * the home view model, skipping the call when that list is empty.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import live.alist.mpv.musicml.entity.data.music.OnMusicPlayParameter
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.enums.PlayerTypeEnum
import live.alist.mpv.musicml.viewmodel.HomeViewModel

class PlayMostPlayedSequentialClick(
    private val debounceInterval: Long,
    private val lastClickTime: MutableLongState,
    private val homeViewModel: HomeViewModel,
    private val mostPlayerMusicListState: State<List<XyMusic>>
) : Function0<Unit> {
    override fun invoke() {
        val currentTime =
            System.currentTimeMillis()
        // Clicks arriving within the debounce interval of the last accepted one are ignored
        if (currentTime - debounceInterval >= lastClickTime.longValue) {
            val mostPlayerMusicList =
                mostPlayerMusicListState.value
            if (mostPlayerMusicList.isNotEmpty()) homeViewModel.musicList(
                OnMusicPlayParameter(""),
                mostPlayerMusicList,
                PlayerTypeEnum.SEQUENTIAL_PLAYBACK
            )
            lastClickTime.longValue = currentTime
        }
    }
}
