/*
 * Serializable directory entry: title and key are required, while type, uuid and createdAt default
 * to null.
 */
package live.alist.mpv.musicml.api.client.plex.data

import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.api.enums.plex.MetadatumType

@Serializable
data class Directory(
    val title: String,
    val type: MetadatumType? = null,
    val allowSync: Boolean?,
    val uuid: String? = null,
    val key: String,
    val createdAt: Long? = null,
)
