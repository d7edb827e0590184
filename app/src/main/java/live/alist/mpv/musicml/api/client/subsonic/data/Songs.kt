/*
 * Wraps a nullable list of songs; unlike the search result lists, it has no default value.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable

@Serializable
data class Songs(
    val song: List<SongID3>?
)
