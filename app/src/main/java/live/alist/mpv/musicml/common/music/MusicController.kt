package live.alist.mpv.musicml.common.music

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.localdata.data.music.XyPlayMusic
import live.alist.mpv.musicml.localdata.data.setting.SkipTime

/**
 * The music player: one media3 ExoPlayer for the whole app, made by [initController]. It plays a
 * queue of songs ([originMusicList]); [musicInfo] is the song at [curOriginIndex].
 */
class MusicController(
    private val application: Context,
    private val downloadCacheController: DownloadCacheController,
    private val audioFadeController: AudioFadeController,
    private val settingsManager: SettingsManager,
    private val dataSourceManager: DataSourceManager,
) {
    /** The player; null until [initController] ran. */
    var player: ExoPlayer? = null
        private set

    private val scope = MainScope()

    /** The queue, in play order (a snapshot state: the mini player recomposes when it changes). */
    var originMusicList: List<XyPlayMusic> by mutableStateOf(emptyList())
        private set

    private val _curOriginIndex = MutableStateFlow(-1)
    /** The index of the current song in [originMusicList]; -1 with an empty queue. */
    val curOriginIndex: Int get() = _curOriginIndex.value
    val curOriginIndexFlow: StateFlow<Int> = _curOriginIndex.asStateFlow()

    private val _playWhenReady = MutableStateFlow(false)
    /** Whether the player plays (or will, once loaded); false while paused. */
    val playWhenReadyFlow: StateFlow<Boolean> = _playWhenReady.asStateFlow()

    /** The play position in ms, read every half second while collected. */
    val progressStateFlow: Flow<Long> = flow {
        while (true) {
            emit(currentPosition)
            delay(500)
        }
    }

    /** The current song. */
    val musicInfo: XyPlayMusic? get() = originMusicList.getOrNull(curOriginIndex)

    /**
     * The intro / outro to skip in the songs of one album (the song menu sets them; MainViewModel
     * loads them as the playing album changes): such a song starts at headTime and the next one
     * plays endTime ms before its end.
     */
    var skipTime: SkipTime? = null
        set(value) {
            field = value
            skipHead()
            scheduleOutro()
        }

    private var outroMessage: PlayerMessage? = null

    /**
     * Makes the player (on the calling thread, which becomes its application thread) and calls
     * [onReady] once it is there. Audio focus is handled by the player as the settings say; with
     * edge download on, the songs are read through [DownloadCacheController]'s cache.
     */
    fun initController(onReady: () -> Unit) {
        if (player == null) {
            val attributes = AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .build()
            player = ExoPlayer.Builder(application)
                .setAudioAttributes(attributes, settingsManager.get().ifHandleAudioFocus)
                .setHandleAudioBecomingNoisy(true)
                .setMediaSourceFactory(DefaultMediaSourceFactory(DataSource.Factory {
                    if (settingsManager.get().ifEnableEdgeDownload) downloadCacheController.cacheDataSourceFactory.createDataSource()
                    else DefaultDataSource.Factory(application).createDataSource()
                }))
                .build()
                .also { exo ->
                    exo.addListener(object : Player.Listener {
                        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                            _curOriginIndex.value = if (mediaItem == null) -1 else exo.currentMediaItemIndex
                            skipHead()
                            scheduleOutro()
                        }

                        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                            scheduleOutro()
                        }

                        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                            _playWhenReady.value = playWhenReady
                        }
                    })
                }
        }
        onReady()
    }

    /** Replaces the queue with [musicList] and plays it from [startIndex]. */
    fun initMusicList(musicList: List<XyPlayMusic>, startIndex: Int = 0) {
        val exo = player ?: return
        originMusicList = musicList
        exo.setMediaItems(musicList.map(::toMediaItem), startIndex.coerceIn(0, (musicList.size - 1).coerceAtLeast(0)), 0L)
        _curOriginIndex.value = if (musicList.isEmpty()) -1 else exo.currentMediaItemIndex
        exo.prepare()
        resume()
    }

    /** Puts [music] right after the current song ("play next"). */
    fun addNextPlayer(music: XyPlayMusic) {
        val exo = player ?: return
        val at = if (curOriginIndex < 0) 0 else curOriginIndex + 1
        originMusicList = originMusicList.toMutableList().apply { add(at, music) }
        exo.addMediaItem(at, toMediaItem(music))
    }

    /** Removes the song at [index] from the queue. */
    fun removeItem(index: Int) {
        val exo = player ?: return
        if (index !in originMusicList.indices) return
        originMusicList = originMusicList.toMutableList().apply { removeAt(index) }
        exo.removeMediaItem(index)
        _curOriginIndex.value = if (originMusicList.isEmpty()) -1 else exo.currentMediaItemIndex
    }

    /** Plays, fading in when the settings ask for it. */
    fun resume() {
        val exo = player ?: return
        scope.launch { audioFadeController.fadeIn(exo) }
    }

    /** Pauses, fading out when the settings ask for it. */
    fun pause() {
        val exo = player ?: return
        scope.launch { audioFadeController.fadeOut(exo) }
    }

    fun seekToNext() {
        player?.seekToNextMediaItem()
    }

    fun seekToPrevious() {
        player?.seekToPreviousMediaItem()
    }

    fun seekTo(positionMs: Long) {
        player?.seekTo(positionMs)
    }

    /** The play position of the current song, in ms. */
    val currentPosition: Long get() = player?.currentPosition ?: 0L

    /** Marks the current song as a favourite or not. */
    fun updateCurrentFavorite(isFavorite: Boolean) {
        val index = curOriginIndex
        val music = musicInfo ?: return
        originMusicList = originMusicList.toMutableList().apply { set(index, music.copy(ifFavoriteStatus = isFavorite)) }
    }

    /**
     * Makes the stream addresses of the queue again (all but the playing song's), for the bit rate
     * and transcoding the settings now ask for.
     */
    fun replacePlaylistItemUrl() {
        val exo = player ?: return
        originMusicList.forEachIndexed { index, music ->
            if (index != curOriginIndex && index < exo.mediaItemCount) exo.replaceMediaItem(index, toMediaItem(music))
        }
    }

    /** Seeks past the intro when the current song is of [skipTime]'s album and still in it. */
    private fun skipHead() {
        val exo = player ?: return
        val skip = skipTime?.takeIf { it.albumId == musicInfo?.albumId } ?: return
        if (exo.currentPosition < skip.headTime) exo.seekTo(skip.headTime)
    }

    /** Plays the next song [skipTime]'s endTime before the end of the current one (once its duration is known). */
    private fun scheduleOutro() {
        outroMessage?.cancel()
        outroMessage = null
        val exo = player ?: return
        val skip = skipTime?.takeIf { it.endTime > 0 && it.albumId == musicInfo?.albumId } ?: return
        val duration = exo.duration.takeIf { it != C.TIME_UNSET && it > skip.endTime } ?: return
        outroMessage = exo.createMessage { _, _ -> seekToNext() }
            .setLooper(exo.applicationLooper)
            .setPosition(exo.currentMediaItemIndex, duration - skip.endTime)
            .send()
    }

    /** A downloaded song plays its file; the others stream from the data source as the settings say. */
    private fun playUrl(music: XyPlayMusic): String {
        music.url?.let { return it }
        val settings = settingsManager.get()
        return dataSourceManager.dataSourceServer?.getMusicPlayUrl(
            music.itemId, settingsManager.getAudioBitRate(), settings.transcodeFormat.takeIf { settings.ifTranscoding }
        ).orEmpty()
    }

    private fun toMediaItem(music: XyPlayMusic): MediaItem =
        MediaItem.Builder()
            .setMediaId(music.itemId)
            .setUri(playUrl(music))
            .setMediaMetadata(
                MediaMetadata.Builder().setTitle(music.name).setArtist(music.artists.joinToString()).build()
            )
            .build()
}
