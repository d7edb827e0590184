package live.alist.mpv.musicml.api.client.plex.data

import kotlinx.serialization.Serializable

/**
 * A file of a Plex media item; [key] is the path its stream is fetched from.
 */
@Serializable
data class Part(
    val id: Long,
    val key: String? = null,
    val duration: Long? = null,
    val file: String? = null,
    val size: Long? = null,
    val container: String? = null,
    val audioProfile: String? = null,
)
