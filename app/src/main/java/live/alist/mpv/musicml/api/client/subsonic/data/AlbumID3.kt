/*
 * Holds one album record, optionally with its song list, as decoded by kotlinx.serialization.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.api.serializers.LocalDateTimeTimestampSerializer

/**
 * Properties defaulting to null may be absent from the input, and created is read through
 * LocalDateTimeTimestampSerializer into a Long.
 */
@Serializable
data class AlbumID3(
    val id: String,
    val artistId: String,
    val name: String,
    val artist: String,
    @Serializable(with = LocalDateTimeTimestampSerializer::class)
    val created: Long,
    val duration: Float,
    val songCount: Long,
    val coverArt: String? = null,
    val song: List<SongID3>? = null,
    val starred: String? = null,
)
