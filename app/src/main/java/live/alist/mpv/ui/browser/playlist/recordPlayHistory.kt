/*
 * Records the chosen item's video path as play history through the view model.
 */
package live.alist.mpv.ui.browser.playlist

internal suspend fun recordPlayHistory(model: PlaylistDetailViewModel, itemToPlay: PlaylistVideoItem) {
    val path = itemToPlay.video.path
    model.updatePlayHistory(path)
}
