/*
 * Decodable Subsonic reply exposing status, version and optional error via SubsonicParentResponse.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.api.enums.subsonic.Status

/**
 * If openSubsonic, serverVersion or type are absent, they fall back to these defaults.
 */
@Serializable
internal data class SubsonicDefaultResponse(
    val openSubsonic: Boolean = true,
    val serverVersion: String = "",
    override val type: String? = null,
    override val version: String,
    override val status: Status,
    override val error: SubsonicError?
) : SubsonicParentResponse
