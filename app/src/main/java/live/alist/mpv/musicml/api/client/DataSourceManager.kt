package live.alist.mpv.musicml.api.client

import android.content.Context
import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import live.alist.mpv.musicml.api.client.data.ClientLoginInfoReq
import live.alist.mpv.musicml.api.state.ClientLoginInfoState
import live.alist.mpv.musicml.common.enums.LoginType
import live.alist.mpv.musicml.common.enums.MusicTypeEnum
import live.alist.mpv.musicml.common.utils.PlaylistParser
import live.alist.mpv.musicml.config.alarm.AlarmConfig
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig
import live.alist.mpv.musicml.localdata.data.music.XyMusic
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
    private val dataSourceServerFlow = MutableStateFlow<IDataSourceParentServer?>(null)

    /** The type of the data source in use; null until one is chosen. */
    val dataSourceType: DataSourceType?
        get() = dataSourceServerFlow.value?.dataSourceType

    /** The data source in use; null until one is chosen. */
    val dataSourceServer: IDataSourceParentServer?
        get() = dataSourceServerFlow.value

    /** The data source in use, as it changes. */
    fun getDataSourceServerFlow(): StateFlow<IDataSourceParentServer?> = dataSourceServerFlow.asStateFlow()

    /** The id of the current connection; 0 when none is chosen. */
    fun getConnectionId(): Long = dataSourceServer?.connectionConfig?.id ?: 0L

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
        // A login that finished first already chose the data source.
        dataSourceServerFlow.compareAndSet(null, server)
    }

    /** A new server of [type], not yet the data source. */
    fun createDataSource(type: DataSourceType): IDataSourceParentServer =
        serverMap.getValue(type).invoke()

    /**
     * Logs [server] in with typed credentials; once that succeeds it becomes the data source.
     */
    fun addClientAndLogin(
        server: IDataSourceParentServer,
        clientLoginInfoReq: ClientLoginInfoReq,
        connectionConfig: ConnectionConfig?,
    ): Flow<ClientLoginInfoState> = server.addClientAndLogin(clientLoginInfoReq, connectionConfig).onEach {
        if (it is ClientLoginInfoState.SelectServer) dataSourceServerFlow.value = server
    }

    /** Turns the favourite mark of [itemId] of [type] (now [ifFavorite]) over on the server; returns the mark it now has. */
    suspend fun setFavoriteData(type: MusicTypeEnum, itemId: String, ifFavorite: Boolean): Boolean =
        dataSourceServer?.setFavoriteData(type, itemId, ifFavorite) ?: ifFavorite

    /**
     * Logs in with the saved [connectionConfig] (with its token for [LoginType.TOKEN], afresh for
     * [LoginType.API]); another connection first switches the data source.
     */
    suspend fun serverLogin(type: LoginType, connectionConfig: ConnectionConfig?) {
        if (connectionConfig == null) return
        val current = dataSourceServer
        val server = if (current != null && current.dataSourceType == connectionConfig.type &&
            current.connectionConfig?.id == connectionConfig.id) current
        else createDataSource(connectionConfig.type)
        server.connectionConfig = connectionConfig
        server.autoLogin(connectionConfig, type).collect {
            if (it is ClientLoginInfoState.SelectServer) dataSourceServerFlow.value = server
        }
    }

    /** Makes a new empty playlist [name] on the data source. */
    /** The song [itemId] as the database caches it; null when it holds no such song. */
    suspend fun selectMusicInfoById(itemId: String): XyMusic? = db.musicDao.selectById(itemId)

    suspend fun addPlaylist(name: String): Boolean = DataSourceManagerAddPlaylistLambda(this, name)()

    /** Renames the playlist [id] to [name] on the data source; false when that failed. */
    suspend fun editPlaylistName(id: String, name: String): Boolean = DataSourceManagerEditPlaylistNameLambda(this, id, name)()

    /** Removes the playlist [id] from the data source; false when that failed. */
    suspend fun removePlaylist(id: String): Boolean = RemovePlaylistLambda(this, id)()

    /** Adds the songs [musicIds] to the playlist [playlistId] on the data source; false when that failed. */
    suspend fun saveMusicPlaylist(playlistId: String, musicIds: List<String>): Boolean =
        SaveMusicPlaylistLambda(this, playlistId, musicIds)()

    /** Takes the songs [musicIds] out of the playlist [playlistId] on the data source; false when that failed. */
    suspend fun removeMusicPlaylist(playlistId: String, musicIds: List<String>): Boolean =
        RemoveMusicPlaylistLambda(this, playlistId, musicIds)()

    /**
     * Makes a new playlist named as [playlist] on the data source and adds the songs of its tracks
     * found there; false when the playlist could not be made.
     */
    suspend fun importPlaylist(playlist: PlaylistParser.Playlist): Boolean {
        if (!addPlaylist(playlist.name)) return false
        val playlistId = dataSourceServer?.getPlaylists()?.lastOrNull { it.name == playlist.name }?.itemId ?: return false
        return ImportPlaylistLambda(this, playlist, playlistId)()
    }
}
