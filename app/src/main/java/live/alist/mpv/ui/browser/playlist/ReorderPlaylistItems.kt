/*
 * Hands a playlist reorder, given as source and target indexes, to the view model.
 */
package live.alist.mpv.ui.browser.playlist

suspend fun reorderItems(
    model: PlaylistDetailViewModel,
    fromIndex: Int,
    toIndex: Int
) {
    model.reorderPlaylistItems(fromIndex, toIndex)
}
