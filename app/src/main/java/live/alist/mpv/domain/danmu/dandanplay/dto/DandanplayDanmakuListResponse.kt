package live.alist.mpv.domain.danmu.dandanplay.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 弹弹play 弹幕列表响应体。
 */
@Serializable
class DandanplayDanmakuListResponse(
    @SerialName("count") val count: Int,
    @SerialName("comments") val comments: List<DandanplayDanmaku>,
)
