/*
 * Marks an album under one connection; ifFavorite defaults to true and cachedAt to construction
 * time in milliseconds.
 */
package live.alist.mpv.musicml.localdata.data.album

data class FavoriteAlbum(
    val albumId: String,
    val connectionId: Long,
    val ifFavorite: Boolean = true,
    val cachedAt: Long = System.currentTimeMillis(),
)
