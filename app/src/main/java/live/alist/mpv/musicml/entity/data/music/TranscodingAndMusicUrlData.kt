/*
 * Carries a song URL with its audio bit rate and static flag.
 */
package live.alist.mpv.musicml.entity.data.music

import androidx.compose.runtime.Stable

@Stable
data class TranscodingAndMusicUrlData(
    val audioBitRate: Int,
    val static: Boolean,
    val musicUrl: String
)
