package live.alist.mpv.musicml.localdata.data.library

/**
 * Data-class equality compares all four fields, so one id under two connections differs.
 */
data class XyLibrary(
    val id: String, // 媒体库 ID
    val collectionType: String, // 库类型
    val connectionId: Long, // 绑定的连接 ID
    val name: String // 显示的媒体库（目录）名称
)
