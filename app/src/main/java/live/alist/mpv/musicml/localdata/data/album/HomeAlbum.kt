/*
 * Holds an album id, connection id and index; cachedAt is filled from System.currentTimeMillis()
 * unless passed.
 */
package live.alist.mpv.musicml.localdata.data.album

data class HomeAlbum(
    val albumId: String,
    val connectionId: Long,
    val index: Int,
    val cachedAt: Long = System.currentTimeMillis(),
)
