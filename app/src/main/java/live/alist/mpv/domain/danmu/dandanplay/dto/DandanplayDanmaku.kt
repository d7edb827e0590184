package live.alist.mpv.domain.danmu.dandanplay.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 弹弹play 单条弹幕原始 DTO。
 *
 * 其中:
 * - `m` 为显示文本
 * - `p` 为逗号分隔的属性字符串，前 4 段依次为: `time,type,color,user`
 */
@Serializable
class DandanplayDanmaku(
    @SerialName("cid") val cid: Long,
    @SerialName("p") val p: String,
    @SerialName("m") val m: String,
)
