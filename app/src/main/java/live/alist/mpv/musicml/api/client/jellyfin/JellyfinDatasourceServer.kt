package live.alist.mpv.musicml.api.client.jellyfin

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
 * The Jellyfin data source: reads the library of a Jellyfin server through [jellyfinApiClient].
 */
class JellyfinDatasourceServer(
    db: DatabaseClient,
    application: Context,
    settingsManager: SettingsManager,
    private val jellyfinApiClient: JellyfinApiClient,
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
    override val dataSourceType: DataSourceType = DataSourceType.JELLYFIN

    override val defaultParentApiClient: DefaultParentApiClient get() = jellyfinApiClient

    override fun createApiClient(address: String, deviceId: String, username: String, password: String) {
        jellyfinApiClient.createApiClient(address, deviceId)
    }

    override suspend fun getNewestAlbumList(pageSize: Int): List<XyAlbum> =
        jellyfinApiClient.getNewestAlbumList(pageSize, connectionConfig?.id ?: 0L)
}
