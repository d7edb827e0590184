/*
 * Decodes an authentication reply carrying an access token, server id and user, each of which may
 * be JSON null.
 */
package live.alist.mpv.musicml.api.client.jellyfin.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthenticateResponse(
    @SerialName("AccessToken") val accessToken: String?,
    @SerialName("ServerId") val serverId: String?,
    @SerialName("User") val user: User?,
)
