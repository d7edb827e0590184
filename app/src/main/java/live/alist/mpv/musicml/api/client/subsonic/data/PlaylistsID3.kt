/*
 * Wraps a decoded playlist list; playlist stays null when the input omits it.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable

@Serializable
data class PlaylistsID3(
    val playlist: List<PlaylistID3>? = null
)
