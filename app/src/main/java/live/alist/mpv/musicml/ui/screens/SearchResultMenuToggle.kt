/*
 * Callback that ignores its Boolean argument and always passes the stored track to show.
 */
package live.alist.mpv.musicml.ui.screens

import kotlin.Unit
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.ui.components.show

internal class SearchResultMenuToggle(
    private val music: XyMusic,
) : (Boolean) -> Unit {
    override fun invoke(boolean: Boolean) {
        show(music)
    }
}
