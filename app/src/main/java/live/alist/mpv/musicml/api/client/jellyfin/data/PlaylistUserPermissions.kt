package live.alist.mpv.musicml.api.client.jellyfin.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A user who may open (and, with [canEdit], change) a new playlist.
 */
@Serializable
data class PlaylistUserPermissions(
    @SerialName("UserId") val userId: String,
    @SerialName("CanEdit") val canEdit: Boolean = false,
)
