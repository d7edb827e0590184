package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable

/**
 * A page of albums (getAlbumList2).
 */
@Serializable
data class AlbumList2ID3(
    val album: List<AlbumID3>? = null,
)
