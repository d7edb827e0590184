/*
 * Describes one media entry's stream and container details as a kotlinx serializable data class,
 * with its parts nested under the "Part" key.
 */
package live.alist.mpv.musicml.api.client.plex.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id lacks a default, so decoding fails without it; every other property falls back to null
 * when its key is absent, and the SerialName annotations map keys that differ from the property
 * names.
 */
@Serializable
data class Media(
    val id: Long,
    val duration: Long? = null,
    val bitrate: Int? = null,
    val width: Long? = null,
    val height: Long? = null,
    val aspectRatio: Double? = null,
    val audioChannels: Long? = null,
    val displayOffset: Long? = null,
    val audioCodec: String? = null,
    val videoCodec: String? = null,
    val videoResolution: String? = null,
    val container: String? = null,
    val videoFrameRate: String? = null,
    val videoProfile: String? = null,
    val hasVoiceActivity: Boolean? = null,
    val audioProfile: String? = null,
    val optimizedForStreaming: String? = null,
    @SerialName("has64bitOffsets")
    val has64BitOffsets: Boolean? = null,
    @SerialName("Part") val part: List<Part>? = null,
)
