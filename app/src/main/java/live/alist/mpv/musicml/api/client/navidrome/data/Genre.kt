/*
 * Immutable, kotlinx-serializable genre record holding an id and name.
 */
package live.alist.mpv.musicml.api.client.navidrome.data

import kotlinx.serialization.Serializable

@Serializable
data class Genre(
    val id: String,
    val name: String
)
