/*
 * Decodes an item-info reply; if the "Metadata" JSON key is missing, metadata stays null.
 */
package live.alist.mpv.musicml.api.client.plex.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ItemInfoResponse(
    @SerialName("Metadata")
    val metadata: List<Metadatum>? = null
)
