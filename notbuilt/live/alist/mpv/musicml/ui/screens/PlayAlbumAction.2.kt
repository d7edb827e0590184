/*
 * Starts or toggles album playback. If the shown album's itemId equals the currently playing album
 * id, only play/pause is toggled. Otherwise musicPlayContext.album gets the album id and the track
 * id from any saved progress.
 */
package live.alist.mpv.musicml.ui.screens

import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.entity.data.music.MusicPlayContext
import live.alist.mpv.musicml.entity.data.music.OnMusicPlayParameter
import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import live.alist.mpv.musicml.localdata.data.progress.Progress

internal class PlayAlbumAction(
    private val onMusicAlbum: () -> XyAlbum?,
    private val onPlayAlbumId: () -> String?,
    private val onMusicPlanOrPause: () -> Unit,
    private val musicPlayContext: MusicPlayContext,
    private val onAlbumPlayerHistoryProgress: () -> Progress?,
) {
    suspend operator fun invoke(cs: CoroutineScope) {
        // The comparison also holds when both ids are null, so with no shown album and nothing
        // playing, the toggle runs.
        if (onMusicAlbum()?.itemId == onPlayAlbumId()) {
            onMusicPlanOrPause()
        } else {
            //有进度时从进度记录的歌曲开始播放，没有进度时itemId为空
            val albumPlayerHistoryProgress = onAlbumPlayerHistoryProgress()
            // The album callback is called again here, and a null album gives albumId "".
            musicPlayContext.album(
                OnMusicPlayParameter(
                    itemId = albumPlayerHistoryProgress?.musicId ?: "",
                    albumId = onMusicAlbum()?.itemId ?: ""
                )
            )
        }
    }
}
