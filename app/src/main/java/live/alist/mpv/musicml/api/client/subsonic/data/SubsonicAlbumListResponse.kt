/*
 * Holds a Subsonic album list reply for kotlinx.serialization, sharing the SubsonicParentResponse
 * fields.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.api.enums.subsonic.Status

/**
 * Missing type, albumList2 or error keys become null, while version and status have no default.
 */
@Serializable
internal data class SubsonicAlbumListResponse(
    override val type: String? = null,
    override val version: String,
    override val status: Status,
    val albumList2: AlbumList2ID3? = null,
    override val error: SubsonicError? = null,
) : SubsonicParentResponse
