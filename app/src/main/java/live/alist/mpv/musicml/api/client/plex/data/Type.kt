/*
 * Holds one type entry for kotlinx.serialization, mapping capitalized Field and Filter keys; both
 * lists default to null when those keys are absent.
 */
package live.alist.mpv.musicml.api.client.plex.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Type(
    val active: Boolean,
    @SerialName("Field")
    val field: List<Field>? = null,
    @SerialName("Filter")
    val filter: List<Filter>? = null,
    val key: String,
    val title: String,
    val type: String
)
