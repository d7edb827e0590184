/*
 * Describes a serializable Subsonic starred-items reply: version and status are required, while
 * type, the starred2 payload and error default to null when missing.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.api.enums.subsonic.Status

@Serializable
data class SubsonicStarred2Response(
	override val type: String? = null,
	override val version: String,
	override val status: Status,
	val starred2: Starred2ID3? = null,
	override val error: SubsonicError? = null,
) : SubsonicParentResponse
