package live.alist.mpv.musicml.localdata.data.music

/**
 * A song of an artist (ArtistMusic), ordered by [index].
 */
data class ArtistMusic(
    val artistId: String,
    val musicId: String,
    val connectionId: Long,
    val index: Int,
    val cachedAt: Long = System.currentTimeMillis(),
)
