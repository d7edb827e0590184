/*
 * Parsed search reply: a required status flag with optional results, subtitles and error text.
 */
package live.alist.mpv.domain.subtitle

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubdlSearchResponse(
    val status: Boolean,
    val results: List<SubdlResult>? = null,
    val subtitles: List<SubdlSubtitle>? = null,
    val error: String? = null
)
