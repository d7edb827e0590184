/*
 * Serializable director record; thumb defaults to null when the decoded input omits it.
 */
package live.alist.mpv.musicml.api.client.plex.data

import kotlinx.serialization.Serializable

@Serializable
data class Director(
    val id: Long,
    val tag: String,
    val thumb: String? = null,
)
