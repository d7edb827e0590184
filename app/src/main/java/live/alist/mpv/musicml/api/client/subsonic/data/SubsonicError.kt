/*
 * Subsonic error payload with a required numeric code and an optional message and help link.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubsonicError(
    val code: Int,
    @SerialName("helpUrl") val helpURL: String? = null,
    val message: String? = null
)
