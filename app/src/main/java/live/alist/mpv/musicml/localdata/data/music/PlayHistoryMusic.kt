/*
 * Places a music ID at an index under one connection, stamped with creation-time milliseconds.
 */
package live.alist.mpv.musicml.localdata.data.music

data class PlayHistoryMusic(
    val musicId: String,
    val connectionId: Long,
    val index: Int,
    val cachedAt: Long = System.currentTimeMillis()
)
