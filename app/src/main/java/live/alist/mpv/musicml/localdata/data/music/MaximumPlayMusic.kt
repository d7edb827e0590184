package live.alist.mpv.musicml.localdata.data.music

/**
 * A song of the most played list (MaximumPlayMusic), ordered by [index].
 */
data class MaximumPlayMusic(
    val musicId: String,
    val connectionId: Long,
    val index: Int,
    val cachedAt: Long = System.currentTimeMillis(),
)
