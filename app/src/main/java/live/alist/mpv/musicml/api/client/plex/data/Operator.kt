/*
 * Serializable key and title pair; both lack defaults, so decoding fails when either is missing.
 */
package live.alist.mpv.musicml.api.client.plex.data

import kotlinx.serialization.Serializable

@Serializable
data class Operator(
    val key: String,
    val title: String,
)
