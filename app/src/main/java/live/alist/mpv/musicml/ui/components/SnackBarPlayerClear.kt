/*
 * Wraps the view model's clearPlayer call in a suspending run method, so it can be launched from a
 * coroutine.
 */
package live.alist.mpv.musicml.ui.components

import live.alist.mpv.musicml.viewmodel.SnackBarPlayerViewModel

/**
 * 清空播放器歌曲
 */
class SnackBarPlayerClear(
    private val snackBarPlayerViewModel: SnackBarPlayerViewModel
) {
    suspend fun run() {
        snackBarPlayerViewModel.clearPlayer()
    }
}
