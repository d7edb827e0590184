/*
 * Groups starred artists, albums and songs; each list has a null default, so it is null when the
 * decoded payload leaves it out.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable

@Serializable
data class Starred2ID3(
    val artist: List<ArtistID3>? = null,
    val album: List<AlbumID3>? = null,
    val song: List<SongID3>? = null,
)
