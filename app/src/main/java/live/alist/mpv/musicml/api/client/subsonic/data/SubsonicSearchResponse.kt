/*
 * Decodable Subsonic search reply that shares the common fields of SubsonicParentResponse.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.api.enums.subsonic.Status

/**
 * Only version and status are required; absent results or error decode to null.
 */
@Serializable
data class SubsonicSearchResponse(
    override val type: String? = null,
    override val version: String,
    override val status: Status,
    val searchResult3: SearchResult3? = null,
    override val error: SubsonicError? = null,
) : SubsonicParentResponse
