/*
 * Looks up the music record for a download task through the supplied suspend lookup and shows it
 * when one is found.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.localdata.data.download.XyDownload
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.ui.components.show

internal suspend fun downloadItemMusicInfo(
    task: XyDownload,
    onGetMusicInfo: suspend (String) -> XyMusic?,
) {
    // A task with no uid returns at once without calling the lookup, and a null lookup result
    // shows nothing.
    val musicId = task.uid ?: return
    onGetMusicInfo(musicId)?.let { musicInfo ->
        musicInfo.show()
    }
}
