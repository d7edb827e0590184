/*
 * Request body naming the single file id whose download link is wanted.
 */
package live.alist.mpv.domain.subtitle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenSubtitlesDownloadRequest(
    @Json(name = "file_id")
    val fileId: Int
)
