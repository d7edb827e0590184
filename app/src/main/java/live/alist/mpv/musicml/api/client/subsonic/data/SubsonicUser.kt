/*
 * Holds one Subsonic user account, decoded by kotlinx.serialization, with its username, optional
 * email and a set of permission flags.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.api.serializers.BooleanStringSerializer

/**
 * Only email has a default, so it may be absent and becomes null, while a missing username or flag
 * makes decoding fail. Each flag is read through BooleanStringSerializer instead of the default
 * Boolean serializer.
 */
@Serializable
data class SubsonicUser(
  val username: String,
  val email: String? = null,
  @Serializable(with = BooleanStringSerializer::class) val scrobblingEnabled: Boolean,
  @Serializable(with = BooleanStringSerializer::class) val adminRole: Boolean,
  @Serializable(with = BooleanStringSerializer::class) val settingsRole: Boolean,
  @Serializable(with = BooleanStringSerializer::class) val downloadRole: Boolean,
  @Serializable(with = BooleanStringSerializer::class) val uploadRole: Boolean,
  @Serializable(with = BooleanStringSerializer::class) val playlistRole: Boolean,
  @Serializable(with = BooleanStringSerializer::class) val coverArtRole: Boolean,
  @Serializable(with = BooleanStringSerializer::class) val commentRole: Boolean,
  @Serializable(with = BooleanStringSerializer::class) val podcastRole: Boolean,
  @Serializable(with = BooleanStringSerializer::class) val streamRole: Boolean,
  @Serializable(with = BooleanStringSerializer::class) val jukeboxRole: Boolean,
  @Serializable(with = BooleanStringSerializer::class) val shareRole: Boolean,
)
