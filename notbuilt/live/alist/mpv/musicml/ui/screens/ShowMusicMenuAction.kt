/*
 * Suspend callback with a CoroutineScope receiver that passes the stored XyMusic to the show
 * function from the UI components, running in the caller's coroutine.
 */
package live.alist.mpv.musicml.ui.screens

import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.ui.components.show

internal class ShowMusicMenuAction(
    private val music: XyMusic,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        show(this@ShowMusicMenuAction.music)
    }
}
