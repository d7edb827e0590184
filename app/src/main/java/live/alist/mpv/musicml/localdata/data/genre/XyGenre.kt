/*
 * Genre record tied to a connection ID, timestamped at creation.
 */
package live.alist.mpv.musicml.localdata.data.genre

/**
 * createTime defaults to current epoch milliseconds at construction unless passed in.
 */
data class XyGenre(
    val itemId: String,
    val pic: String,
    val name: String,
    val connectionId: Long,
    val createTime: Long = System.currentTimeMillis()
)
