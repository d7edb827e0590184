/*
 * Serializable genre entry carrying its name in value plus album and song counts.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable

@Serializable
data class GenreID3(
    val albumCount: Long,
    val songCount: Long,
    val value: String,
)
