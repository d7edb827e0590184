package live.alist.mpv.musicml.router

import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.localdata.enums.MusicDataTypeEnum

/**
 * An album or a playlist ([albumType] tells which) and its songs.
 */
@Serializable
data class AlbumInfo(
    val id: String,
    val albumType: MusicDataTypeEnum,
) : RouterConstants()
