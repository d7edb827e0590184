/*
 * Holds the download link string returned for a requested subtitle file.
 */
package live.alist.mpv.domain.subtitle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenSubtitlesDownloadResponse(
    @Json(name = "link")
    val link: String
)
