/*
 * Deserializes a Plex library listing; size is required, while a missing Directory array or
 * totalSize falls back to null.
 */
package live.alist.mpv.musicml.api.client.plex.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlexLibrary(
	@SerialName("Directory") val directory: List<Directory>? = null,
	override val size: Int,
	override val totalSize: Int? = null
) : PlexParentResponse()
