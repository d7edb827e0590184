/*
 * Serializable request body that names a new playlist, which is private unless set public.
 */
package live.alist.mpv.musicml.api.client.navidrome.data

import kotlinx.serialization.Serializable

@Serializable
data class PlaylistCreateRequest(
    val name: String,
    val public: Boolean = false,
)
