package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.api.enums.subsonic.Status

/**
 * This data class represents the expected API response for the artist info endpoint.
 *
 * @property artistInfo The artist info object.
 */
@Serializable
internal data class SubsonicArtistInfoResponse(
    override val type: String? = null,
    override val version: String,
    override val status: Status,
    val artistInfo: ArtistInfoID3? = null,
    override val error: SubsonicError? = null,
) : SubsonicParentResponse
