/*
 * Models a subtitle file entry with a required integer file_id and string file_name.
 */
package live.alist.mpv.domain.subtitle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class File(
    @Json(name = "file_id")
    val fileId: Int,
    @Json(name = "file_name")
    val fileName: String
)
