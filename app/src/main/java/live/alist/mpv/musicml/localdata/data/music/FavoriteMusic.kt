package live.alist.mpv.musicml.localdata.data.music

/**
 * A favourite song (FavoriteMusic), ordered by [index].
 */
data class FavoriteMusic(
    val musicId: String,
    val connectionId: Long,
    val ifFavorite: Boolean = true,
    val index: Int,
    val cachedAt: Long = System.currentTimeMillis(),
)
