package live.alist.mpv.musicml.api.client.navidrome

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
 * The Navidrome data source: reads the library of a Navidrome server through [navidromeApiClient].
 */
class NavidromeDatasourceServer(
    db: DatabaseClient,
    application: Context,
    settingsManager: SettingsManager,
    private val navidromeApiClient: NavidromeApiClient,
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
    override val dataSourceType: DataSourceType = DataSourceType.NAVIDROME

    override val defaultParentApiClient: DefaultParentApiClient get() = navidromeApiClient

    override fun createApiClient(address: String, deviceId: String, username: String, password: String) {
        navidromeApiClient.createApiClient(address, username, password)
    }

    override suspend fun getNewestAlbumList(pageSize: Int): List<XyAlbum> =
        navidromeApiClient.getNewestAlbumList(pageSize, connectionConfig?.id ?: 0L)
}
