package live.alist.mpv.musicml.api.client.plex.data

import kotlinx.serialization.Serializable

/**
 * A filter a Plex library section offers.
 */
@Serializable
data class Filter(
    val filter: String,
    val filterType: String? = null,
    val key: String,
    val title: String,
    val type: String,
)
