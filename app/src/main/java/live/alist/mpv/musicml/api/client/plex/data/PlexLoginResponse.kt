/*
 * Serializable account data from a Plex login reply, holding the auth token alongside user
 * identifiers.
 */
package live.alist.mpv.musicml.api.client.plex.data

import kotlinx.serialization.Serializable

@Serializable
data class PlexLoginResponse(
    val id: Long,
    val username: String,
    val authToken: String,
    val email: String,
    val uuid: String,
)
