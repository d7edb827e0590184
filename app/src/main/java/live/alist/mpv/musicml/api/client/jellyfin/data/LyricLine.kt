/*
 * One lyric line keyed Text and Start; Start defaults to null, so lines without a start time still
 * decode.
 */
package live.alist.mpv.musicml.api.client.jellyfin.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LyricLine(
    @SerialName("Text")
    val text: String,
    @SerialName("Start")
    val start: Long? = null,
)
