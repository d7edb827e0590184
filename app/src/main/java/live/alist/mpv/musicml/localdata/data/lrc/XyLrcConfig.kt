package live.alist.mpv.musicml.localdata.data.lrc

// 歌词配置的数据结构类
data class XyLrcConfig (
    val id: Long = 0,
    val itemId: String,
    val lrcOffsetMs: Long = 0, // 默认 0 偏移
    val connectionId: Long
)
