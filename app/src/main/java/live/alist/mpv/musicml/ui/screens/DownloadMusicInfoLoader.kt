/*
 * Suspend helper that fetches a music record by id from the download view model, returning null
 * when it has none.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.viewmodel.DownloadViewModel

internal suspend fun loadDownloadMusicInfo(
    downloadViewModel: DownloadViewModel,
    musicId: String,
): XyMusic? {
    return downloadViewModel.getMusicInfoById(musicId)
}
