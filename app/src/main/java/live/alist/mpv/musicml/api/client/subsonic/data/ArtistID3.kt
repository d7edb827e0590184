/*
 * Holds one decoded Subsonic artist, with an optional album list; only id and name are required.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable

/**
 * Absent optional fields decode to their null defaults.
 */
@Serializable
data class ArtistID3(
    val albumCount: Long? = null,
    val coverArt: String? = null,
    val id: String,
    val name: String,
    val starred: String? = null,
    val album: List<AlbumID3>? = null,
)
