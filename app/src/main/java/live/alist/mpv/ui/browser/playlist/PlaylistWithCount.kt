/*
 * Pairs a playlist row with its entry count for list display.
 */
package live.alist.mpv.ui.browser.playlist

import live.alist.mpv.database.entities.PlaylistEntity

data class PlaylistWithCount(
    val playlist: PlaylistEntity,
    val itemCount: Int,
)
