/*
 * Holds a Subsonic reply whose body is one optional AlbumID3 album, for kotlinx.serialization.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.api.enums.subsonic.Status

/**
 * Only version and status lack defaults, so decoding needs both keys.
 */
@Serializable
internal data class SubsonicAlbumResponse(
    override val type: String? = null,
    override val version: String,
    override val status: Status,
    val album: AlbumID3? = null,
    override val error: SubsonicError? = null,
) : SubsonicParentResponse
