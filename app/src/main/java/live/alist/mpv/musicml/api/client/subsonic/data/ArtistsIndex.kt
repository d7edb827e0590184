/*
 * Serializable group of artists under a name; both fields are required when decoding.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable

@Serializable
data class ArtistsIndex(
    val name: String,
    val artist: List<ArtistID3>,
)
