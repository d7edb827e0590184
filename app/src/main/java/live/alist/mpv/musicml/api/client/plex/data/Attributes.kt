/*
 * Serializable record with a required id and an optional version that is null when absent.
 */
package live.alist.mpv.musicml.api.client.plex.data

import kotlinx.serialization.Serializable

@Serializable
data class Attributes(
    val id:Long,
    val version:Long? = null
)
