/*
 * Holds one playlist record decoded by kotlinx.serialization: its identity, owner, visibility and
 * sync flags, song count, total duration and size.
 */
package live.alist.mpv.musicml.api.client.navidrome.data

import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.api.serializers.LocalDateTimeTimestampSerializer

/**
 * No property has a default, so every key must be present when decoding; createdAt goes through a
 * custom serializer into a Long, while updatedAt stays a plain String.
 */
@Serializable
data class PlaylistItemData(
    val id: String,
    val name: String,
    val comment: String,
    val duration: Double,
    val size: Long,
    val songCount: Long,
    val ownerName: String,
    val ownerId: String,
    val `public`: Boolean,
    val path: String,
    val sync: Boolean,
    @Serializable(LocalDateTimeTimestampSerializer::class)
    val createdAt: Long,
    val updatedAt: String,
)
