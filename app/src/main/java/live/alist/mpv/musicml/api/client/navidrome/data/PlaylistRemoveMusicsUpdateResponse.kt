/*
 * Serializable holder for an optional id and an optional id list, each defaulting to null when
 * absent.
 */
package live.alist.mpv.musicml.api.client.navidrome.data

import kotlinx.serialization.Serializable

@Serializable
data class PlaylistRemoveMusicsUpdateResponse(
    val id: String? = null,
    val ids: List<String>? = null
)
