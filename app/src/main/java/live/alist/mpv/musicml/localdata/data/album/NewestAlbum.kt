/*
 * Same shape as the other album records: album id, connection id, index, and cachedAt defaulting
 * to when the object is built.
 */
package live.alist.mpv.musicml.localdata.data.album

data class NewestAlbum(
    val albumId: String,
    val connectionId: Long,
    val index: Int,
    val cachedAt: Long = System.currentTimeMillis(),
)
