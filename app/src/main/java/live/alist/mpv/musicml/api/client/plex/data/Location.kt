/*
 * Serializable location entry that holds one required path string.
 */
package live.alist.mpv.musicml.api.client.plex.data

import kotlinx.serialization.Serializable

@Serializable
data class Location(
    val path: String
)
