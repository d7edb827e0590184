/*
 * Holds a decoded lyrics response: its metadata plus the list of lyric lines.
 */
package live.alist.mpv.musicml.api.client.jellyfin.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both JSON keys are required because neither property has a default value.
 */
@Serializable
data class LyricResponse(
    @SerialName("Metadata")
    val metadata: LyricMetadata,
    @SerialName("Lyrics")
    val lyrics: List<LyricLine>,
)
