/*
 * Models one JSON object with an attributes value and required string id and type fields.
 */
package live.alist.mpv.domain.subtitle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    val attributes: Attributes,
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: String
)
