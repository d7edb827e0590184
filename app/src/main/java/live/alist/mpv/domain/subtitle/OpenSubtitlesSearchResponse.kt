/*
 * Holds one page of a subtitle search reply: an optional list of Data entries plus required paging
 * counts, mapped from snake_case JSON keys.
 */
package live.alist.mpv.domain.subtitle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenSubtitlesSearchResponse(
    @Json(name = "data") val data: List<Data>?,
    @Json(name = "page") val page: Int,
    @Json(name = "per_page") val perPage: Int,
    @Json(name = "total_count") val totalCount: Int,
    @Json(name = "total_pages") val totalPages: Int
)
