/*
 * Decodable Subsonic reply that carries songs and shares the common SubsonicParentResponse fields.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.api.enums.subsonic.Status

/**
 * The JSON key similarSongs is read into songs; only version and status must be present.
 */
@Serializable
data class SubsonicSimilarSongsResponse(
    override val type: String? = null,
    override val version: String,
    override val status: Status,
    @SerialName("similarSongs")
    val songs: Songs? = null,
    override val error: SubsonicError? = null,
) : SubsonicParentResponse
