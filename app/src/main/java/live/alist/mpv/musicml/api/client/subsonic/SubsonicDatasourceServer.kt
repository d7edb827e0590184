package live.alist.mpv.musicml.api.client.subsonic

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
 * The Subsonic data source: reads the library of a Subsonic server through [subsonicApiClient].
 */
class SubsonicDatasourceServer(
    db: DatabaseClient,
    application: Context,
    settingsManager: SettingsManager,
    private val subsonicApiClient: SubsonicApiClient,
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
    override val dataSourceType: DataSourceType = DataSourceType.SUBSONIC

    override val defaultParentApiClient: DefaultParentApiClient get() = subsonicApiClient

    override fun createApiClient(address: String, deviceId: String, username: String, password: String) {
        subsonicApiClient.createApiClient(address, username, password)
    }

    override suspend fun getNewestAlbumList(pageSize: Int): List<XyAlbum> =
        subsonicApiClient.getNewestAlbumList(pageSize, connectionConfig?.id ?: 0L)

    override suspend fun reportPlaying(itemId: String, submission: Boolean) {
        subsonicApiClient.scrobble(itemId, submission)
    }

    override fun getMusicPlayUrl(itemId: String, audioBitRate: Int, format: String?): String? =
        subsonicApiClient.getStreamUrl(itemId, audioBitRate, format)
}
