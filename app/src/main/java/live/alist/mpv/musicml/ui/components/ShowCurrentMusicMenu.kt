/*
 * Looks up the current track by id and shows its info.
 */
package live.alist.mpv.musicml.ui.components

import live.alist.mpv.musicml.viewmodel.MusicPlayerViewModel

suspend fun showCurrentMusicMenu(musicPlayerViewModel: MusicPlayerViewModel) {
    // Returns without action when no track info or item id exists.
    val itemId = musicPlayerViewModel.musicController.musicInfo?.itemId ?: return
    // Nothing is shown when the lookup finds no entry.
    musicPlayerViewModel.dataSourceManager.selectMusicInfoById(itemId)?.show()
}
