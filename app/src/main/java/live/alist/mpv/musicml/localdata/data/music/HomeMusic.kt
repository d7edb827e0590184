package live.alist.mpv.musicml.localdata.data.music

/**
 * A song of the home screen list (HomeMusic), with its own copy of the fields the list shows,
 * ordered by [index].
 */
data class HomeMusic(
    val musicId: String,
    val pic: String? = null,
    val name: String,
    val artists: List<String> = emptyList(),
    val album: String,
    val codec: String? = null,
    val bitRate: Int? = null,
    val connectionId: Long,
    val index: Int,
    val cachedAt: Long = System.currentTimeMillis(),
)
