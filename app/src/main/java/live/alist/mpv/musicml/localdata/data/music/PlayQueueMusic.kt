/*
 * Records a music ID at an index position, with cachedAt set to creation-time milliseconds unless
 * given.
 */
package live.alist.mpv.musicml.localdata.data.music

data class PlayQueueMusic(
    val musicId: String,
    val connectionId: Long, // 所属的服务器
    val index: Int,
    val cachedAt: Long = System.currentTimeMillis()
)
