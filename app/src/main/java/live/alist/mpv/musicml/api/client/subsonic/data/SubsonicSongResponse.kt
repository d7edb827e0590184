/*
 * Models a decoded Subsonic reply that carries one optional song beside the shared type, version,
 * status and error fields.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.api.enums.subsonic.Status

/**
 * Only version and status lack defaults, so decoding fails when either key is absent.
 */
@Serializable
data class SubsonicSongResponse(
    override val type: String? = null,
    override val version: String,
    override val status: Status,
    val song: SongID3? = null,
    override val error: SubsonicError? = null,
) : SubsonicParentResponse
