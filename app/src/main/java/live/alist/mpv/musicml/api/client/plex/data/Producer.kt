/*
 * Holds a producer tag decoded by kotlinx.serialization; a missing role or thumb becomes null.
 */
package live.alist.mpv.musicml.api.client.plex.data

import kotlinx.serialization.Serializable

@Serializable

data class Producer(
    val filter: String,
    val id: Long,
    val role: String? = null,
    val tag: String,
    val tagKey: String,
    val thumb: String? = null
)
