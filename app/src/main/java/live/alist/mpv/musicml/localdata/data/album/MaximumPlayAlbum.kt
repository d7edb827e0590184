/*
 * Holds an album id, connection id and index, plus cachedAt, which defaults to the construction
 * time in epoch milliseconds.
 */
package live.alist.mpv.musicml.localdata.data.album

data class MaximumPlayAlbum(
    val albumId: String,
    val connectionId: Long,
    val index: Int,
    val cachedAt: Long = System.currentTimeMillis(),
)
