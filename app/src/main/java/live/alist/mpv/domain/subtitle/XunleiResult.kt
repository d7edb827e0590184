/*
 * Holds one Xunlei subtitle search hit. Every field is nullable with a null default, and the
 * generated adapter reads the JSON key extra_name into author.
 */
package live.alist.mpv.domain.subtitle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class XunleiResult(
    val gcid: String? = null,             // 文件的GCID
    val cid: String? = null,             // 文件的CID
    val url: String? = null,             // 字幕文件的下载链接
    val ext: String? = null,             // 文件扩展名
    val name: String? = null,            // 字幕文件名
    val duration: String? = null,        // 时长
    val languages: List<String>? = null, // 语言列表
    @Json(name = "extra_name") val author: String? = null,   // 字幕制作者
)
