/*
 * Login credentials, serialized under the capitalized keys Username and Pw.
 */
package live.alist.mpv.musicml.api.client.jellyfin.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    @SerialName("Username")
    val username: String,
    @SerialName("Pw")
    val password: String
)
