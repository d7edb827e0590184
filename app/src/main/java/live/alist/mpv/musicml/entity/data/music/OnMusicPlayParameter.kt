/*
 * Names the song to start from, plus an optional album or artist id.
 */
package live.alist.mpv.musicml.entity.data.music

import androidx.compose.runtime.Stable

@Stable
data class OnMusicPlayParameter(
    var musicId: String,
    val albumId: String? = null,
    val artistId: String? = null,
)
