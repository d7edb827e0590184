/*
 * Calls the player DAO's removeByDatasource with no arguments, reaching the DAO through the view
 * model's database inside a suspending run.
 */
package live.alist.mpv.musicml.ui.components

import live.alist.mpv.musicml.viewmodel.MainViewModel

/**
 * 通过 playerDao 按数据源清理播放器歌曲
 */
class SnackBarPlayerRemoveDatasource(
    private val mainViewModel: MainViewModel
) {
    suspend fun run() {
        mainViewModel.db.playerDao.removeByDatasource()
    }
}
