package live.alist.mpv.musicml.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.select.SelectControl
import live.alist.mpv.musicml.entity.data.music.MusicPlayContext
import live.alist.mpv.musicml.entity.data.music.OnMusicPlayParameter
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.enums.MusicDataTypeEnum
import live.alist.mpv.musicml.localdata.enums.PlayerTypeEnum

/**
 * An album or playlist and its songs.
 */
class AlbumInfoViewModel(
    private val albumKey: String,
    private val dataType: MusicDataTypeEnum,
    private val dataSourceManager: DataSourceManager,
    private val databaseClient: DatabaseClient,
    private val musicContext: MusicPlayContext,
    private val musicController: MusicController,
    private val selectControl: SelectControl,
    private val backgroundConfig: BackgroundConfig,
) : ViewModel() {
    /** Starts playback of this album's songs. */
    val musicPlayContext: MusicPlayContext get() = musicContext

    private val _albumInfo = MutableStateFlow<XyAlbum?>(null)
    /** The album or playlist shown. */
    val albumInfo: StateFlow<XyAlbum?> = _albumInfo.asStateFlow()

    private val _musicList = MutableStateFlow<List<XyMusic>>(emptyList())
    /** Its songs. */
    val musicList: StateFlow<List<XyMusic>> = _musicList.asStateFlow()

    /** Reads the album (or playlist) and its songs from the server. */
    suspend fun getAlbumInfoData() {
        val server = dataSourceManager.dataSourceServer ?: return
        try {
            if (dataType == MusicDataTypeEnum.PLAYLIST) {
                _albumInfo.value = server.getPlaylists().firstOrNull { it.itemId == albumKey }
                _musicList.value = server.getMusicListByPlaylistId(albumKey)
            } else {
                _albumInfo.value = server.getAlbumById(albumKey)
                _musicList.value = server.getMusicListByAlbumId(albumKey)
            }
        } catch (e: Exception) {
            Log.e("AlbumInfoViewModel", "album $albumKey failed", e)
        }
    }

    /** Plays the songs from [musicId] (the first when empty), in order or shuffled. */
    fun play(musicId: String, playerType: PlayerTypeEnum) {
        musicContext.musicList(OnMusicPlayParameter(musicId, albumId = albumKey), _musicList.value, playerType)
    }
}
