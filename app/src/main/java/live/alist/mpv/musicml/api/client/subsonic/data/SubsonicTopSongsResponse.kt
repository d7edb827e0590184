/*
 * Describes a serializable Subsonic top-songs reply that shares the SubsonicParentResponse fields,
 * with the song list defaulting to null.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.api.enums.subsonic.Status

@Serializable
data class SubsonicTopSongsResponse(
	override val type: String? = null,
	override val version: String,
	override val status: Status,
	@SerialName("topSongs")
	val topSongs: Songs? = null,
	override val error: SubsonicError? = null,
) : SubsonicParentResponse
