package live.alist.mpv.musicml.localdata.data.artist

/**
 * An artist of the current connection (the columns of xy_artist), with its favourite mark.
 */
data class XyArtist(
    val artistId: String,
    val pic: String? = null,
    val backdrop: String? = null,
    val describe: String? = null,
    val name: String? = null,
    val sortName: String? = null,
    val connectionId: Long = 0,
    val musicCount: Long? = null,
    val albumCount: Long? = null,
    val selectChat: String = "#",
    val ifFavorite: Boolean = false,
)
