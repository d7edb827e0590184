/*
 * Places a music ID at an index within a playlist for one connection; cachedAt defaults to
 * creation milliseconds.
 */
package live.alist.mpv.musicml.localdata.data.music

data class PlaylistMusic(
    val playlistId: String,
    val musicId: String,
    val connectionId: Long,
    val index: Int,
    val cachedAt: Long = System.currentTimeMillis()
)
