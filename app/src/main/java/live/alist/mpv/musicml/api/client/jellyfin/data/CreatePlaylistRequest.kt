/*
 * Models the request body for creating a Jellyfin playlist, mapping its PascalCase JSON keys onto
 * Kotlin properties.
 */
package live.alist.mpv.musicml.api.client.jellyfin.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.api.enums.jellyfin.MediaType

/**
 * All fields are optional; isPublic alone defaults to false instead of null.
 */
@Serializable
internal data class CreatePlaylistRequest(
    @SerialName("Name")
    val name: String? = null,
    @SerialName("Ids")
    val ids: List<String>? = null,
    @SerialName("UserId")
    val userId: String? = null,
    @SerialName("MediaType")
    val mediaType: MediaType? = null,
    @SerialName("Users")
    val users: List<PlaylistUserPermissions>? = null,
    @SerialName("IsPublic")
    val isPublic: Boolean? = false,
)
