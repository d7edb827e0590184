/*
 * Serializable holder for an optional Long size, null when absent.
 */
package live.alist.mpv.musicml.api.client.plex.data

import kotlinx.serialization.Serializable

@Serializable
data class Extras(
    val size: Long? = null,
)
