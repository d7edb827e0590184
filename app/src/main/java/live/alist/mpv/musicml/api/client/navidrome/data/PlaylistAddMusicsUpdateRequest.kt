/*
 * Serializable request body listing the song ids to add to a playlist.
 */
package live.alist.mpv.musicml.api.client.navidrome.data

import kotlinx.serialization.Serializable

@Serializable
data class PlaylistAddMusicsUpdateRequest(
    val ids: List<String>,
)
