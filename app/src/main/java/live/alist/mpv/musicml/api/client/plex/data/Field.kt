/*
 * Serializable key, title and type strings; only subType may be absent.
 */
package live.alist.mpv.musicml.api.client.plex.data

import kotlinx.serialization.Serializable

@Serializable
data class Field(
    val key: String,
    val subType: String? = null,
    val title: String,
    val type: String,
)
