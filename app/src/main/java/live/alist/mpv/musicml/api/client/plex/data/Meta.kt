/*
 * Decodes optional capitalized "FieldType" and "Type" JSON lists, leaving each null when its key
 * is absent.
 */
package live.alist.mpv.musicml.api.client.plex.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Meta(
    @SerialName("FieldType")
    val fieldType: List<FieldType>? = null,
    @SerialName("Type")
    val type: List<Type>? = null,
)
