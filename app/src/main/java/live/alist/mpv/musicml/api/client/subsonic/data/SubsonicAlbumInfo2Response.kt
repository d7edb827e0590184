/*
 * Decodes an album-info reply that implements SubsonicParentResponse; version and status have no
 * defaults, so decoding fails without them, while type, albumInfo and error default to null.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.api.enums.subsonic.Status

@Serializable
data class SubsonicAlbumInfo2Response(
    override val type: String? = null,
    override val version: String,
    override val status: Status,
    val albumInfo: AlbumInfo2ID3? = null,
    override val error: SubsonicError? = null
) : SubsonicParentResponse
