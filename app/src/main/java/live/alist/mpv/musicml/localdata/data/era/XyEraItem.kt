package live.alist.mpv.musicml.localdata.data.era

// XyEraItem 年代数据模型
data class XyEraItem(
    val id: Int = 0,
    val title: String,
    val era: Int,
    val years: List<Int>
)
