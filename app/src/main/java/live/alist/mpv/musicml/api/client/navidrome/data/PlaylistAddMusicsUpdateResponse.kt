/*
 * Serializable response body reporting how many songs were added to a playlist.
 */
package live.alist.mpv.musicml.api.client.navidrome.data

import kotlinx.serialization.Serializable

@Serializable
data class PlaylistAddMusicsUpdateResponse(
    val added: Int,
)
