package live.alist.mpv.musicml.config.lrc

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.api.client.custom.CustomMediaApiClient
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.common.utils.LrcUtils
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.entity.data.LrcEntryData
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.lrc.XyLrcConfig
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.data.music.XyPlayMusic

/**
 * Finds the lyrics of the playing song: from the server, or from the custom lyrics API.
 */
class LrcServer(
    private val db: DatabaseClient,
    private val dataSourceManager: DataSourceManager,
    private val settingsManager: SettingsManager,
    private val customMediaApiClient: CustomMediaApiClient,
    private val musicController: MusicController,
) {
    private val _lrcEntryList = MutableStateFlow<List<LrcEntryData>>(emptyList())
    /** The lines of the song last loaded by [loadLrc]. */
    val lrcEntryList: StateFlow<List<LrcEntryData>> = _lrcEntryList.asStateFlow()

    private val _lrcConfig = MutableStateFlow<XyLrcConfig?>(null)
    /** The song's lyrics offset (ms; positive shows the lines earlier). */
    val lrcConfig: StateFlow<XyLrcConfig?> = _lrcConfig.asStateFlow()

    /**
     * Loads the lyrics of [music]: the server's (XyMusic.lyric) when it has them, else the custom
     * lyrics API's when one is set; and the song's saved offset.
     */
    suspend fun loadLrc(music: XyMusic): List<LrcEntryData> {
        _lrcConfig.value = db.createXyLrcConfigDao().selectByItemId(music.itemId, music.connectionId)
            ?: XyLrcConfig(itemId = music.itemId, connectionId = music.connectionId)
        var lines = LrcUtils.parseLrc(music.lyric)
        val settings = settingsManager.get()
        if (lines.isEmpty() && settings.customLrcSingleApi.isNotBlank()) {
            val answer = customMediaApiClient.getLrc(
                settings.customLrcSingleApi, settings.customLrcApiAuth,
                music.name, music.artists.firstOrNull(), music.albumName,
            )
            if (answer.ifOk) lines = LrcUtils.parseLrc(answer.lrcTxt)
        }
        _lrcEntryList.value = lines
        return lines
    }

    /** Loads the lyrics of [music], a song of the current connection in the play queue. */
    suspend fun loadLrc(music: XyPlayMusic): List<LrcEntryData> = loadLrc(
        XyMusic(
            itemId = music.itemId, name = music.name, connectionId = dataSourceManager.getConnectionId(),
            artists = music.artists, albumName = music.albumName,
        )
    )

    /** Saves [offsetMs] as the lyrics offset of the song last loaded. */
    suspend fun updateLrcConfig(offsetMs: Long) {
        val config = _lrcConfig.value ?: return
        db.createXyLrcConfigDao().save(config.copy(lrcOffsetMs = offsetMs))
        _lrcConfig.value = db.createXyLrcConfigDao().selectByItemId(config.itemId, config.connectionId)
    }

    /** The index of the line shown at [position] ms, with the song's offset. */
    fun getIndex(position: Long): Int =
        LrcUtils.getIndex(_lrcEntryList.value, position, _lrcConfig.value?.lrcOffsetMs ?: 0L)
}
