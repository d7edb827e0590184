/*
 * Adapts a Plex server to the app's data-source interface through its PlexApiClient. Only the
 * newest-album list is read here, tagged with the current connection id, and getResources lists
 * the servers of an account, signing in as it goes.
 */
package live.alist.mpv.musicml.api.client.plex

import android.content.Context
import live.alist.mpv.musicml.api.client.DefaultParentApiClient
import live.alist.mpv.musicml.api.client.IDataSourceParentServer
import live.alist.mpv.musicml.api.client.custom.CustomMediaApiClient
import live.alist.mpv.musicml.api.client.data.ClientLoginInfoReq
import live.alist.mpv.musicml.api.dispatchs.MediaLibraryAndFavoriteSyncScheduler
import live.alist.mpv.musicml.config.download.DownLoadManager
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.entity.data.ResourceData
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import live.alist.mpv.musicml.localdata.enums.DataSourceType

/**
 * The Plex data source: reads the library of a Plex server through [plexApiClient].
 */
class PlexDatasourceServer(
    db: DatabaseClient,
    application: Context,
    settingsManager: SettingsManager,
    private val plexApiClient: PlexApiClient,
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
    override val dataSourceType: DataSourceType = DataSourceType.PLEX

    override val defaultParentApiClient: DefaultParentApiClient get() = plexApiClient

    /**
     * Only the address and device id are passed, because PlexApiClient takes the credentials from
     * the ClientLoginInfoReq of its sign-in instead.
     */
    override fun createApiClient(address: String, deviceId: String, username: String, password: String) {
        plexApiClient.createApiClient(address, deviceId)
    }

    /** The Plex servers of the account typed in [clientLoginInfoReq], as plex.tv lists them. */
    suspend fun getResources(clientLoginInfoReq: ClientLoginInfoReq): List<ResourceData> =
        plexApiClient.getResources(clientLoginInfoReq, deviceId)

    /**
     * Without a connection, the albums are tagged with id 0.
     */
    override suspend fun getNewestAlbumList(pageSize: Int): List<XyAlbum> =
        plexApiClient.getNewestAlbumList(pageSize, connectionConfig?.id ?: 0L)
}
