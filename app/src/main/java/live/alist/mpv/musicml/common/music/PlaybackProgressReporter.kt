package live.alist.mpv.musicml.common.music

import kotlinx.coroutines.launch
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.utils.CoroutineScopeUtils
import live.alist.mpv.musicml.config.setting.SettingsManager

/**
 * Reports the play progress of the playing song to the server when ifEnableSyncPlayProgress is on:
 * each song that starts is reported as playing, the one it follows as played.
 */
class PlaybackProgressReporter(
    private val musicController: MusicController,
    private val dataSourceManager: DataSourceManager,
    private val settingsManager: SettingsManager,
) {
    private val scope = CoroutineScopeUtils.getDefault("PlaybackProgressReporter")

    init {
        scope.launch {
            var previous: String? = null
            musicController.curOriginIndexFlow.collect {
                val current = musicController.musicInfo?.itemId
                if (current == previous) return@collect
                val server = dataSourceManager.dataSourceServer
                if (server != null && settingsManager.get().ifEnableSyncPlayProgress) {
                    runCatching {
                        previous?.let { server.reportPlaying(it, submission = true) }
                        current?.let { server.reportPlaying(it, submission = false) }
                    }
                }
                previous = current
            }
        }
    }
}
