/*
 * Describes a scrobble for one id as a Request subtype; time may be left null, and submission
 * defaults to false.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import live.alist.mpv.musicml.api.client.data.Request

@Serializable
@SerialName("ScrobbleRequest")
data class ScrobbleRequest(
    val id: String,
    val time: Int? = null,
    val submission: Boolean? = false
) : Request()
