package live.alist.mpv.musicml.config

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.count.XyDataCount

/**
 * The data the home screen shows first: the cached item counts of the current connection.
 */
class HomeDataRepository(
    private val db: DatabaseClient,
    private val dataSourceManager: DataSourceManager,
) {
    private val _dataCount = MutableStateFlow<XyDataCount?>(null)
    val dataCount: StateFlow<XyDataCount?> = _dataCount.asStateFlow()

    /** Loads the cached counts of the saved current connection. */
    suspend fun initData() {
        val connection = db.connectionConfigDao.selectConnectionConfig() ?: return
        _dataCount.value = db.dataCountDao.selectOne(connection.id)
    }
}
