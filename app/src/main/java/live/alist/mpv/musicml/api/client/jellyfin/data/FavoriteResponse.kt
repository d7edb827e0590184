/*
 * Models a Jellyfin favorite-status reply with PascalCase JSON keys.
 */
package live.alist.mpv.musicml.api.client.jellyfin.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only isFavorite is required, so decoding fails without it.
 */
@Serializable
internal data class FavoriteResponse(
    @SerialName("ItemId")
    val itemId: String? = null,
    @SerialName("IsFavorite")
    val isFavorite: Boolean,
)
