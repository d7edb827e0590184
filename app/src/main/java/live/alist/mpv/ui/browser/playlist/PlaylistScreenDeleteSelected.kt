/*
 * Deletes each given playlist through the view model in turn, returning the number of delete calls
 * made paired with a second count fixed at zero.
 */
package live.alist.mpv.ui.browser.playlist

internal suspend fun deleteSelectedPlaylists(
    viewModel: PlaylistViewModel,
    playlistsToDelete: List<PlaylistWithCount>,
): Pair<Int, Int> {
    var successCount = 0

    // Delete selected playlists
    playlistsToDelete.forEach { playlistWithCount ->
        viewModel.deletePlaylist(playlistWithCount.playlist)
        successCount++
    }

    return Pair(successCount, 0)
}
