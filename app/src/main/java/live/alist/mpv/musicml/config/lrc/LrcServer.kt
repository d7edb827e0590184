package live.alist.mpv.musicml.config.lrc

import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.api.client.custom.CustomMediaApiClient
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.localdata.config.DatabaseClient

/**
 * Finds the lyrics of the playing song: from the server, or from the custom lyrics API.
 */
class LrcServer(
    private val db: DatabaseClient,
    private val dataSourceManager: DataSourceManager,
    private val settingsManager: SettingsManager,
    private val customMediaApiClient: CustomMediaApiClient,
    private val musicController: MusicController,
)
