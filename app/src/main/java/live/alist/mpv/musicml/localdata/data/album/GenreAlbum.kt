/*
 * Pairs a genre id with an album id under one connection, with an index and a creation-time
 * cachedAt.
 */
package live.alist.mpv.musicml.localdata.data.album

data class GenreAlbum(
    val genreId: String,
    val albumId: String,
    val connectionId: Long,
    val index: Int,
    val cachedAt: Long = System.currentTimeMillis(),
)
