/*
 * Serializable Plex sign-in body carrying a login name and password.
 */
package live.alist.mpv.musicml.api.client.plex.data

import kotlinx.serialization.Serializable

@Serializable
data class PlexLoginRequest(
    val login: String,
    val password: String,
)
