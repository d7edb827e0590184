package live.alist.mpv.musicml.api.enums.subsonic

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "status" of a Subsonic response.
 */
@Serializable
enum class Status {
    @SerialName("ok")
    Ok,

    @SerialName("failed")
    Failed,
}
