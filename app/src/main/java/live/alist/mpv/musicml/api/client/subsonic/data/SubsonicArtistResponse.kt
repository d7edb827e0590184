package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.api.enums.subsonic.Status

/**
 * ArtistResponse is the expected API response for getArtist (Subsonic) endpoint.
 *
 * @property artist The artist object
 */
@Serializable
internal data class SubsonicArtistResponse(
    override val type: String? = null,
    override val version: String,
    override val status: Status,
    val artist: ArtistID3? = null,
    override val error: SubsonicError? = null,
) : SubsonicParentResponse
