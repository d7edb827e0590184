/*
 * Looks up details for one track by its itemId through the view model and shows them when found.
 */
package live.alist.mpv.musicml.ui.screens

import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.ui.components.show
import live.alist.mpv.musicml.viewmodel.MusicViewModel

class MusicInfoAction(
    private val musicViewModel: MusicViewModel,
    private val music: XyMusic
){
    suspend operator fun invoke(scope: CoroutineScope){
        // The safe call skips show() when the lookup returns null.
        musicViewModel.getMusicInfoById(music.itemId)?.show()
    }
}
