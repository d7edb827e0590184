/*
 * Holds a decoded Subsonic lyrics reply that carries the common fields declared by
 * SubsonicParentResponse.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.api.enums.subsonic.Status

/**
 * Decoding needs version and status to be present; a missing type, lyrics or error becomes null.
 */
@Serializable
data class SubsonicLyricsResponse(
    override val type: String? = null,
    override val version: String,
    override val status: Status,
    val lyrics: LyricsID3? = null,
    override val error: SubsonicError? = null,
) : SubsonicParentResponse
