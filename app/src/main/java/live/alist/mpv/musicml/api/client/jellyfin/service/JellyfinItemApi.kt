package live.alist.mpv.musicml.api.client.jellyfin.service

import live.alist.mpv.musicml.api.client.jellyfin.JellyfinApiClient
import live.alist.mpv.musicml.api.client.jellyfin.data.CountsResponse

/**
 * The item calls (/Items/...) of the MediaBrowser API, through [client]'s session.
 */
open class JellyfinItemApi(private val client: JellyfinApiClient) {
    /** The item counts of the user's libraries; with [isFavorite] those of the favourites only. */
    suspend fun getCounts(userId: String?, isFavorite: Boolean? = null): CountsResponse =
        client.json.decodeFromJsonElement(
            CountsResponse.serializer(),
            client.get(
                listOf("Items", "Counts"),
                *listOfNotNull(userId?.let { "UserId" to it }, isFavorite?.let { "IsFavorite" to it.toString() }).toTypedArray()
            )
        )
}
