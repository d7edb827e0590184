/*
 * Decodes a server reply of item counts per media type, mapping each PascalCase JSON key to an Int
 * field.
 */
package live.alist.mpv.musicml.api.client.jellyfin.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field is a non-null Int with no default, so by default decoding fails on a missing or null
 * count rather than yielding zero.
 */
@Serializable
data class CountsResponse(
    @SerialName("MovieCount") val movieCount: Int,
    @SerialName("SeriesCount") val seriesCount: Int,
    @SerialName("EpisodeCount") val episodeCount: Int,
    @SerialName("ArtistCount") val artistCount: Int,
    @SerialName("ProgramCount") val programCount: Int,
    @SerialName("TrailerCount") val trailerCount: Int,
    @SerialName("SongCount") val songCount: Int,
    @SerialName("AlbumCount") val albumCount: Int,
    @SerialName("MusicVideoCount") val musicVideoCount: Int,
    @SerialName("BoxSetCount") val boxSetCount: Int,
    @SerialName("BookCount") val bookCount: Int,
    @SerialName("ItemCount") val itemCount: Int,
)
