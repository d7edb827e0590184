/*
 * Ties a music ID to a connection at an index position; cachedAt defaults to creation time in
 * milliseconds.
 */
package live.alist.mpv.musicml.localdata.data.music

data class NewestMusic(
    val musicId: String,
    val connectionId: Long,
    val index: Int,
    val cachedAt: Long = System.currentTimeMillis()
)
