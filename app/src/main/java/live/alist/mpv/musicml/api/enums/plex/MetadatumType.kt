package live.alist.mpv.musicml.api.enums.plex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The type of a Plex library item or section.
 */
@Serializable
enum class MetadatumType {
    @SerialName("artist")
    Artist,

    @SerialName("album")
    Album,

    @SerialName("track")
    Track,

    @SerialName("playlist")
    Playlist,

    @SerialName("genre")
    Genre,

    @SerialName("collection")
    Collection,
}
