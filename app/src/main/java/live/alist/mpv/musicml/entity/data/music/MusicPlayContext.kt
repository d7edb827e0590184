package live.alist.mpv.musicml.entity.data.music

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.data.music.XyMusicExtend
import live.alist.mpv.musicml.localdata.enums.PlayerTypeEnum

/**
 * 合集列表 全局使用的 下一页内容
 */
var ifNextPageNumList by mutableStateOf(false)

/**
 * Starts playback of a list (an album, an artist, favourites, ...) on the music controller, with
 * the songs read through the data source and the database.
 */
class MusicPlayContext(
    private val dataSourceManager: DataSourceManager,
    private val musicController: MusicController,
    private val db: DatabaseClient,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Plays [musicList] on the music controller's player from [onMusicPlayParameter]'s song (the
     * first when it names none), in order or shuffled as [playerType] says. Call on the main thread.
     */
    fun musicList(onMusicPlayParameter: OnMusicPlayParameter, musicList: List<XyMusic>, playerType: PlayerTypeEnum) {
        val player = musicController.player ?: return
        if (musicList.isEmpty()) return
        val start = musicList.indexOfFirst { it.itemId == onMusicPlayParameter.musicId }.coerceAtLeast(0)
        player.shuffleModeEnabled = playerType == PlayerTypeEnum.RANDOM_PLAY
        musicController.initMusicList(musicList.map { XyMusicExtend(it, it.downloadUrl).toPlayMusic() }, start)
    }

    /** Plays the album [OnMusicPlayParameter.albumId] in order, from the parameter's song. */
    suspend fun album(onMusicPlayParameter: OnMusicPlayParameter) {
        val server = dataSourceManager.dataSourceServer ?: return
        val albumId = onMusicPlayParameter.albumId ?: return
        musicList(onMusicPlayParameter, server.getMusicListByAlbumId(albumId), PlayerTypeEnum.SEQUENTIAL_PLAYBACK)
    }

    /** Plays the songs of the artist [artistId] in order, from the parameter's song (else the [index]th). */
    suspend fun artist(onMusicPlayParameter: OnMusicPlayParameter, index: Int, artistId: String) {
        val server = dataSourceManager.dataSourceServer ?: return
        val songs = server.getMusicListByArtistId(artistId)
        if (onMusicPlayParameter.musicId.isEmpty()) onMusicPlayParameter.musicId = songs.getOrNull(index)?.itemId.orEmpty()
        musicList(onMusicPlayParameter, songs, PlayerTypeEnum.SEQUENTIAL_PLAYBACK)
    }

    /** Plays all songs of the parameter's artist (or album) in order. */
    fun onPlayMusic(onMusicPlayParameter: OnMusicPlayParameter) {
        scope.launch {
            try {
                onMusicPlayParameter.artistId?.let { artist(onMusicPlayParameter, 0, it) } ?: album(onMusicPlayParameter)
            } catch (e: Exception) {
                Log.e("MusicPlayContext", "play failed", e)
            }
        }
    }

    /** Plays the songs of the library shuffled ([RANDOM_SIZE] at most). */
    fun randomMusic(onMusicPlayParameter: OnMusicPlayParameter) {
        val server = dataSourceManager.dataSourceServer ?: return
        scope.launch {
            try {
                musicList(onMusicPlayParameter, server.getMusicList(RANDOM_SIZE), PlayerTypeEnum.RANDOM_PLAY)
            } catch (e: Exception) {
                Log.e("MusicPlayContext", "random songs failed", e)
            }
        }
    }

    companion object {
        const val RANDOM_SIZE = 100
    }
}
