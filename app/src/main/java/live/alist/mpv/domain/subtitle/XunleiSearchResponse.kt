/*
 * Wraps a Xunlei search reply: a status code plus an optional list of results.
 */
package live.alist.mpv.domain.subtitle

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class XunleiSearchResponse(
    val code: Int,                        // 响应状态码
    val data: List<XunleiResult>? = null, // 字幕搜索结果列表
)
