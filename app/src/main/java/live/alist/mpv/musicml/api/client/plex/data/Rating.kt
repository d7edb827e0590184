/*
 * Serializable rating record; decoding fails if image, type or value is absent.
 */
package live.alist.mpv.musicml.api.client.plex.data

import kotlinx.serialization.Serializable

@Serializable

data class Rating(
    val image: String,
    val type: String,
    val value: Double
)
