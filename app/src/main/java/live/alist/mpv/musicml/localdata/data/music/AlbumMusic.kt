package live.alist.mpv.musicml.localdata.data.music

/**
 * A song of an album or playlist (AlbumMusic), ordered by [index].
 */
data class AlbumMusic(
    val albumId: String,
    val musicId: String,
    val connectionId: Long,
    val index: Int,
    val cachedAt: Long = System.currentTimeMillis(),
)
