/*
 * Describes one title match from a subtitle search; every field is nullable with a null default,
 * so any of its keys may be absent from the JSON.
 */
package live.alist.mpv.domain.subtitle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubdlResult(
    @Json(name = "imdb_id") val imdbId: String? = null,
    @Json(name = "tmdb_id") val tmdbId: Int? = null,
    val type: String? = null,
    val name: String? = null,
    @Json(name = "sd_id") val sdId: Int? = null,
    @Json(name = "first_air_date") val firstAirDate: String? = null,
    val year: Int? = null,
)
