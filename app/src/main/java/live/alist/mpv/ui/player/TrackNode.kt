/*
 * Deserializes one mpv track-list entry with kotlinx.serialization, mapping hyphenated keys
 * through SerialName and defaulting absent optional fields to null or false; the type string
 * drives the three kind checks.
 */
package live.alist.mpv.ui.player

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One entry of mpv's track-list property.
 */
@Serializable
data class TrackNode(
    val id: Int,
    val type: String,
    @SerialName("src-id") val srcId: Int? = null,
    val title: String? = null,
    val lang: String? = null,
    val codec: String? = null,
    val selected: Boolean = false,
    val external: Boolean = false,
    @SerialName("external-filename") val externalFilename: String? = null,
) {
    val isVideo get() = type == "video"
    val isAudio get() = type == "audio"
    /**
     * Exact match only: SubtitleTracksCollector keeps a track just when mpv reports "sub".
     */
    val isSubtitle get() = type == "sub"
}
