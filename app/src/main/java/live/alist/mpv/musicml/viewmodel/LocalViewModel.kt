/*
 * Exposes the completed song downloads from the database as a StateFlow and derives the ids of the
 * downloaded songs marked favourite. Playback builds play entries from each download's stored song
 * data, pointing each at its downloaded file. It hands them straight to the music controller
 * rather than to a play context.
 */
package live.alist.mpv.musicml.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.entity.data.music.OnMusicPlayParameter
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.download.XyDownload
import live.alist.mpv.musicml.localdata.data.music.XyPlayMusic
import live.alist.mpv.musicml.localdata.enums.DownloadStatus
import live.alist.mpv.musicml.localdata.enums.DownloadTypes
import live.alist.mpv.musicml.localdata.enums.PlayerTypeEnum

/**
 * The downloaded songs.
 */
class LocalViewModel(
    private val db: DatabaseClient,
    private val dataSourceManager: DataSourceManager,
    val musicController: MusicController,
    val backgroundConfig: BackgroundConfig,
) : ViewModel() {
    /** The finished song downloads. */
    val musicDownloadInfo: StateFlow<List<XyDownload>> = db.downloadDao
        .getAllMusicTasksFlow(DownloadTypes.APK, DownloadStatus.COMPLETED)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The ids of the downloaded songs that are favourites. */
    val favoriteSet: Flow<List<String>> = musicDownloadInfo.map { list ->
        list.mapNotNull { it.music?.takeIf { music -> music.ifFavoriteStatus }?.itemId }
    }

    /** Plays the downloaded songs from their files, from [onMusicPlayParameter]'s song on. */
    fun musicList(onMusicPlayParameter: OnMusicPlayParameter, downloads: List<XyDownload>, playerType: PlayerTypeEnum) {
        // Downloads without stored song data are skipped, so the result can be shorter than
        // downloads.
        val musicList = downloads.mapNotNull { download ->
            download.music?.let {
                // url is set to the download's file path instead of a server address.
                XyPlayMusic(
                    itemId = it.itemId, pic = it.pic, name = it.name, albumId = it.album, albumName = it.albumName,
                    artists = it.artists, artistIds = it.artistIds, ifFavoriteStatus = it.ifFavoriteStatus,
                    size = it.size, url = download.filePath, runTimeTicks = it.runTimeTicks,
                )
            }
        }.let { if (playerType == PlayerTypeEnum.RANDOM_PLAY) it.shuffled() else it }
        // Shuffling happens before the index lookup, so the start index points into the shuffled
        // order. If the song isn't in the list, for example because its download had no song data,
        // indexOfFirst gives -1.
        musicController.initMusicList(musicList, musicList.indexOfFirst { it.itemId == onMusicPlayParameter.musicId })
    }
}
