/*
 * Removes selected playlist entries by passing their videos to the view model in one call.
 */
package live.alist.mpv.ui.browser.playlist

suspend fun removeSelectedItems(
    model: PlaylistDetailViewModel,
    selectedItems: List<PlaylistVideoItem>,
    inSelectionMode: Boolean
): Pair<Int, Int> {
    val videosToRemove = selectedItems.map { it.video }
    model.removeVideosFromPlaylist(videosToRemove)
    // Reports the number of selected items, paired with a fixed zero.
    return Pair(selectedItems.size, 0)
}
