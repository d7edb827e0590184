/*
 * Serializable holder of an artist listing; both fields default to null, so absent keys still
 * decode.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable

@Serializable
data class ArtistsID3(
    val ignoredArticles: String? = null,
    val index: List<ArtistsIndex>? = null,
)
