package live.alist.mpv.musicml.common.music

import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.config.setting.SettingsManager

/**
 * Reports the play progress of the playing song to the server when ifEnableSyncPlayProgress is on.
 */
class PlaybackProgressReporter(
    private val musicController: MusicController,
    private val dataSourceManager: DataSourceManager,
    private val settingsManager: SettingsManager,
)
