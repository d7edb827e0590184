/*
 * Serializable type string plus Operator list, both required; the list reads from the "Operator"
 * key.
 */
package live.alist.mpv.musicml.api.client.plex.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FieldType(
    @SerialName("Operator")
    val operator: List<Operator>,
    val type: String
)
