package live.alist.mpv.musicml.config

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.setting.XyBackgroundConfig

/**
 * The background image and per-screen gradients (xy_background_config), held in memory.
 */
class BackgroundConfig(private val db: DatabaseClient) {
    private val _config = MutableStateFlow(XyBackgroundConfig())
    val config: StateFlow<XyBackgroundConfig> = _config.asStateFlow()

    /**
     * Loads the saved configuration, storing the default one on first start.
     */
    suspend fun load() {
        val saved = db.backgroundConfigDao.selectOne()
        _config.value = saved ?: XyBackgroundConfig().let { it.copy(id = db.backgroundConfigDao.save(it)) }
    }
}
