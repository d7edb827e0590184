/*
 * Adapts a music-play callback into an add action: the incoming parameter is ignored and the
 * stored track goes to onAddMusic.
 */
package live.alist.mpv.musicml.ui.screens

import kotlin.Unit
import live.alist.mpv.musicml.entity.data.music.OnMusicPlayParameter
import live.alist.mpv.musicml.localdata.data.music.XyMusic

internal class SearchResultAddMusic(
    private val onAddMusic: (XyMusic) -> Unit,
    private val music: XyMusic,
) : (OnMusicPlayParameter) -> Unit {
    override fun invoke(parameter: OnMusicPlayParameter) {
        onAddMusic(music)
    }
}
