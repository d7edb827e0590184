package live.alist.mpv.musicml.api.client.plex.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.api.enums.plex.MetadatumType

/**
 * A Plex library item (artist, album, track or playlist). Only ratingKey and key are required.
 */
@Serializable
data class Metadatum(
    val ratingKey: String,
    val key: String,
    val type: MetadatumType? = null,
    val title: String? = null,
    val titleSort: String? = null,
    val summary: String? = null,
    val thumb: String? = null,
    val art: String? = null,
    val composite: String? = null,
    val parentRatingKey: String? = null,
    val parentTitle: String? = null,
    val parentThumb: String? = null,
    val grandparentRatingKey: String? = null,
    val grandparentTitle: String? = null,
    val grandparentThumb: String? = null,
    val index: Int? = null,
    val year: Int? = null,
    val duration: Long? = null,
    val leafCount: Int? = null,
    val childCount: Int? = null,
    val viewCount: Int? = null,
    val userRating: Double? = null,
    val playlistItemID: Long? = null,
    val addedAt: Long? = null,
    val updatedAt: Long? = null,
    val lastViewedAt: Long? = null,
    @SerialName("Media") val media: List<Media>? = null,
    @SerialName("Image") val image: List<Image>? = null,
)
