/*
 * Toggles an entry's favorite state in the view model by its playlist item id.
 */
package live.alist.mpv.ui.browser.playlist

suspend fun toggleItemFavorite(
    model: PlaylistDetailViewModel,
    item: PlaylistVideoItem
) {
    model.toggleFavorite(item.playlistItem.id)
}
