package live.alist.mpv.musicml.api.enums.jellyfin

import kotlinx.serialization.Serializable

/**
 * The media type of a Jellyfin / Emby item or playlist.
 */
@Serializable
enum class MediaType {
    Unknown,
    Video,
    Audio,
    Photo,
    Book,
}
