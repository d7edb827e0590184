package live.alist.mpv.musicml.localdata.data.album

/**
 * An album in the play history list (PlayHistoryAlbum), ordered by [index].
 */
data class PlayHistoryAlbum(
    val albumId: String,
    val connectionId: Long,
    val index: Int,
    val cachedAt: Long = System.currentTimeMillis(),
)
