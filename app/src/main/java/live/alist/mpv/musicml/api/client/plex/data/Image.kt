/*
 * Serializable image entry that pairs alt text and an ImageType with its URL.
 */
package live.alist.mpv.musicml.api.client.plex.data

import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.api.enums.plex.ImageType

@Serializable
data class Image(
    val alt: String,
    val type: ImageType,
    val url: String
)
