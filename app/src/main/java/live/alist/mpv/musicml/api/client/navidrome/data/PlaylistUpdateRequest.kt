/*
 * Serializable request whose id and name have no defaults, so decoding fails if either is missing.
 */
package live.alist.mpv.musicml.api.client.navidrome.data

import kotlinx.serialization.Serializable

@Serializable
data class PlaylistUpdateRequest(
    val id: String,
    val name: String,
)
