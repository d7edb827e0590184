package live.alist.mpv.musicml.api.client.jellyfin.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 歌词元数据
 */
@Serializable
data class LyricMetadata(
    @SerialName("Offset")
    val offset: Long? = null
)
