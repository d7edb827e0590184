package live.alist.mpv.musicml.api.client

import android.content.Context
import live.alist.mpv.musicml.api.client.custom.CustomMediaApiClient
import live.alist.mpv.musicml.api.dispatchs.MediaLibraryAndFavoriteSyncScheduler
import live.alist.mpv.musicml.config.download.DownLoadManager
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig
import live.alist.mpv.musicml.localdata.enums.DataSourceType

/**
 * The common part of the media server data sources: one subclass per server type, made fresh by
 * DataSourceManager when that type is chosen. [connectionConfig] is the saved connection it
 * serves.
 */
abstract class IDataSourceParentServer(
    val db: DatabaseClient,
    val application: Context,
    val settingsManager: SettingsManager,
    val customMediaApiClient: CustomMediaApiClient,
    val mediaLibraryAndFavoriteSyncScheduler: MediaLibraryAndFavoriteSyncScheduler,
    val downLoadManager: DownLoadManager,
) {
    abstract val dataSourceType: DataSourceType

    var connectionConfig: ConnectionConfig? = null
}
