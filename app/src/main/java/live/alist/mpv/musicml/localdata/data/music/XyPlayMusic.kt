package live.alist.mpv.musicml.localdata.data.music

import kotlinx.serialization.Serializable

/**
 * A song as the player holds it: [url] is a local file path when the song was downloaded.
 */
@Serializable
data class XyPlayMusic(
    val itemId: String,
    val pic: String? = null,
    val name: String,
    val albumId: String,
    val albumName: String? = null,
    val container: String? = null,
    val artists: List<String> = emptyList(),
    val artistIds: List<String> = emptyList(),
    val ifFavoriteStatus: Boolean = false,
    val size: Long? = null,
    val url: String? = null,
    val runTimeTicks: Long = 0L,
    val plexPlayKey: String? = null,
)
