/*
 * Serializable holder for an optional GenreID3 list, null when the field is absent.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable

@Serializable
data class GenresID3(
    val genre: List<GenreID3>? = null
)
