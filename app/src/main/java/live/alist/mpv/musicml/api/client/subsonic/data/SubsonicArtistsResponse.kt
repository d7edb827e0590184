/*
 * Holds a Subsonic reply that carries an artists payload alongside the shared status, version and
 * error fields.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.api.enums.subsonic.Status

/**
 * Decoding requires only version and status; a missing type, artists or error becomes null.
 */
@Serializable
data class SubsonicArtistsResponse(
    override val type: String? = null,
    override val version: String,
    override val status: Status,
    val artists: ArtistsID3? = null,
    override val error: SubsonicError? = null
) : SubsonicParentResponse
