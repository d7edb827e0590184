/*
 * Pairs an artist id with an album id under one connection, with an index and a cachedAt that
 * defaults to the epoch milliseconds when the object is built.
 */
package live.alist.mpv.musicml.localdata.data.album

data class ArtistAlbum(
    val artistId: String,
    val albumId: String,
    val connectionId: Long,
    val index: Int,
    val cachedAt: Long = System.currentTimeMillis(),
)
