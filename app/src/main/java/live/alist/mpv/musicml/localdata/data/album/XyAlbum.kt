package live.alist.mpv.musicml.localdata.data.album

/**
 * An album or playlist of the current connection (xy_album); [ifPlaylist] tells the two apart.
 * Artists and ids are comma-joined text.
 */
data class XyAlbum(
    val itemId: String,
    val pic: String? = null,
    val name: String,
    val artists: String? = null,
    val artistIds: String? = null,
    val genreIds: String? = null,
    val connectionId: Long,
    val year: Int? = null,
    val premiereDate: Long? = null,
    val ifPlaylist: Boolean = false,
    val musicCount: Long = 0L,
    val createTime: Long = System.currentTimeMillis(),
)
