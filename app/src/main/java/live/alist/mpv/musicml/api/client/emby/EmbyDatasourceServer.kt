package live.alist.mpv.musicml.api.client.emby

import android.content.Context
import live.alist.mpv.musicml.api.client.DefaultParentApiClient
import live.alist.mpv.musicml.api.client.IDataSourceParentServer
import live.alist.mpv.musicml.api.client.custom.CustomMediaApiClient
import live.alist.mpv.musicml.api.dispatchs.MediaLibraryAndFavoriteSyncScheduler
import live.alist.mpv.musicml.config.download.DownLoadManager
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import live.alist.mpv.musicml.localdata.enums.DataSourceType

/**
 * The Emby data source: reads the library of a Emby server through [embyApiClient].
 */
class EmbyDatasourceServer(
    db: DatabaseClient,
    application: Context,
    settingsManager: SettingsManager,
    private val embyApiClient: EmbyApiClient,
    customMediaApiClient: CustomMediaApiClient,
    mediaLibraryAndFavoriteSyncScheduler: MediaLibraryAndFavoriteSyncScheduler,
    downLoadManager: DownLoadManager,
) : IDataSourceParentServer(
    db,
    application,
    settingsManager,
    customMediaApiClient,
    mediaLibraryAndFavoriteSyncScheduler,
    downLoadManager
) {
    override val dataSourceType: DataSourceType = DataSourceType.EMBY

    override val defaultParentApiClient: DefaultParentApiClient get() = embyApiClient

    override fun createApiClient(address: String, deviceId: String, username: String, password: String) {
        embyApiClient.createApiClient(address, deviceId)
    }

    override suspend fun getNewestAlbumList(pageSize: Int): List<XyAlbum> =
        embyApiClient.getNewestAlbumList(pageSize, connectionConfig?.id ?: 0L)
}
