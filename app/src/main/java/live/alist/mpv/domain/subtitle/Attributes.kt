/*
 * Models one subtitle's attributes as read from JSON, mapping each property to its snake_case key
 * through @Json, with Moshi code generation requested for its adapter.
 */
package live.alist.mpv.domain.subtitle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null and has no default, so JSON lacking any of the nine keys fails to
 * parse.
 */
@JsonClass(generateAdapter = true)
data class Attributes(
    @Json(name = "download_count")
    val downloadCount: Int,
    @Json(name = "files")
    val files: List<File>,
    @Json(name = "hd")
    val hd: Boolean,
    @Json(name = "language")
    val language: String,
    @Json(name = "new_download_count")
    val newDownloadCount: Int,
    @Json(name = "ratings")
    val ratings: Double,
    @Json(name = "subtitle_id")
    val subtitleId: String,
    @Json(name = "url")
    val url: String,
    @Json(name = "votes")
    val votes: Int
)
