package live.alist.mpv.ui.browser.playlist

/**
 * History is recorded by the video's path, not the playlist entry id.
 */
suspend fun recordPlayHistory(
    model: PlaylistDetailViewModel,
    item: PlaylistVideoItem
) {
    model.updatePlayHistory(item.video.path)
}
