/*
 * Holds a decoded Subsonic reply for a single playlist, with the status fields shared by
 * SubsonicParentResponse.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.api.enums.subsonic.Status

/**
 * Decoding fails if version or status is missing; absent playlist, type or error keys stay null.
 */
@Serializable
data class SubsonicPlaylistResponse(
    override val type: String? = null,
    override val version: String,
    override val status: Status,
    val playlist: PlaylistID3? = null,
    override val error: SubsonicError? = null
) : SubsonicParentResponse
