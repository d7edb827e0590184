/*
 * Serializable playlist record where only comment and entry default to null when absent, so
 * decoding fails if any other field is missing; created is read through a custom serializer into a
 * Long.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.api.serializers.LocalDateTimeTimestampSerializer

@Serializable
data class PlaylistID3(
	val id: String,
	val name: String,
	val comment: String? = null,
	val owner: String,
	val public: Boolean,
	val songCount: Long,
	@Serializable(with = LocalDateTimeTimestampSerializer::class) val created: Long,
	val coverArt: String,
	val entry: List<SongID3>? = null,
)
