/*
 * Zero-argument action that opens the menu for the stored track by passing it to show; invoke only
 * delegates to the private helper.
 */
package live.alist.mpv.musicml.ui.screens

import kotlin.Unit
import kotlin.jvm.functions.Function0
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.ui.components.show

internal class SearchResultMenuOpen(
    private val music: XyMusic,
) : Function0<Unit> {
    override fun invoke() {
        showMusicMenu()
    }

    private fun showMusicMenu() {
        show(music)
    }
}
