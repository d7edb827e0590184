/*
 * Maps each Plex image kind to its lower-camel JSON name through @SerialName.
 */
package live.alist.mpv.musicml.api.enums.plex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The kind of a Plex item image.
 */
@Serializable
enum class ImageType {
    @SerialName("coverPoster")
    CoverPoster,

    @SerialName("background")
    Background,

    @SerialName("snapshot")
    Snapshot,

    @SerialName("clearLogo")
    ClearLogo,
}
