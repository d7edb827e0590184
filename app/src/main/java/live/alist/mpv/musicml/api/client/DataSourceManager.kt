package live.alist.mpv.musicml.api.client

import android.content.Context
import android.util.Log
import live.alist.mpv.musicml.config.alarm.AlarmConfig
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.enums.DataSourceType

/**
 * Chooses the data source: the server of the saved connection's type, made from [serverMap].
 */
class DataSourceManager(
    private val application: Context,
    private val db: DatabaseClient,
    private val serverMap: Map<DataSourceType, () -> IDataSourceParentServer>,
    private val alarmConfig: AlarmConfig,
    private val imageApiClient: ImageApiClient,
) {
    /** The type of the data source in use; null until one is chosen. */
    var dataSourceType: DataSourceType? = null
        private set

    /** The data source in use; null until one is chosen. */
    var dataSourceServer: IDataSourceParentServer? = null
        private set

    /**
     * Makes the server of [type] the data source and hands it the saved current connection. A
     * null type (no connection saved yet) leaves no data source chosen.
     */
    suspend fun initDataSource(type: DataSourceType?) {
        if (type == null) {
            Log.i("DataSourceManager", "no data source saved")
            return
        }
        val server = serverMap[type]?.invoke() ?: return
        server.connectionConfig = db.connectionConfigDao.selectConnectionConfig()
        dataSourceServer = server
        dataSourceType = type
    }

}
