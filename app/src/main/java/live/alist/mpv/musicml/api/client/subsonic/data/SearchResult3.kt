/*
 * Search reply holding album, artist and song lists; each defaults to null, so a key missing from
 * the input decodes as null.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable

@Serializable
data class SearchResult3(
    val album: List<AlbumID3>? = null,
    val artist: List<ArtistID3>? = null,
    val song: List<SongID3>? = null
)
