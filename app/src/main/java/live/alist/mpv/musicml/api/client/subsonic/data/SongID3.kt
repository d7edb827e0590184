package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.api.serializers.LocalDateTimeTimestampSerializer

/**
 * Fields with a default (track, coverArt, bitRate, genre, starred) may be absent from the payload.
 * Under default settings every other field must be present, even nullable ones like artist or
 * year, or decoding fails.
 */
@Serializable
data class SongID3(
    val id: String,
    val isDir: Boolean,
    /**
     * audio title
     */
    val title: String,
    /**
     * album title
     */
    val album: String,
    /**
     * artist name
     */
    val artist: String?,
    /**
     * track position on disc
     */
    val track: Long? = null,
    /**
     * MIME type of music file.
     * e.g. audio/mpeg
     */
    val contentType: String,
    /**
     * file extension
     */
    val suffix: String,
    /**
     * virtual path
     */
    val path: String,
    val duration: Long,
    @Serializable(LocalDateTimeTimestampSerializer::class)
    val created: Long,
    /**
     * The album id
     */
    val albumId: String,
    /**
     * The artist id
     */
    val artistId: String?,
    val type: String,
    /**
     * cover art id
     */
    val coverArt: String? = null,
    val bitRate: Int? = null,
    val size: Long,
    /**
     * release year
     */
    val year: Int?,

    val genre: String? = null,
    val starred: String? = null,
)
