/*
 * Passes the view model's music controller and database to its selection control, so the current
 * selection is added to the player inside a suspending call.
 */
package live.alist.mpv.musicml.ui.components

import live.alist.mpv.musicml.viewmodel.SnackBarPlayerViewModel

/**
 * 向播放器添加已选择内容
 */
class SnackBarPlayerAddSelect(
    private val snackBarPlayerViewModel: SnackBarPlayerViewModel
) {
    suspend fun run() {
        snackBarPlayerViewModel.selectControl.onAddPlaySelect(
            snackBarPlayerViewModel.musicController,
            snackBarPlayerViewModel.db
        )
    }
}
