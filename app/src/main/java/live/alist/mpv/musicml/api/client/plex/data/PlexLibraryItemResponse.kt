/*
 * Deserializes a Plex item listing with optional Meta and Metadata; unlike PlexLibrary, size and
 * totalSize must both be present or decoding fails.
 */
package live.alist.mpv.musicml.api.client.plex.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlexLibraryItemResponse(
	@SerialName("Meta") val meta: Meta? = null,
	@SerialName("Metadata") val metadata: List<Metadatum>? = null,
	override val size: Int,
	override val totalSize: Int
) : PlexParentResponse()
