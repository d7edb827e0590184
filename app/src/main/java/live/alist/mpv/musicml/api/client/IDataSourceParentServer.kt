package live.alist.mpv.musicml.api.client

import android.content.Context
import com.kongzue.dialogx.dialogs.PopTip
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import live.alist.mpv.R
import live.alist.mpv.musicml.api.client.custom.CustomMediaApiClient
import live.alist.mpv.musicml.api.client.data.ClientLoginInfoReq
import live.alist.mpv.musicml.api.dispatchs.MediaLibraryAndFavoriteSyncScheduler
import live.alist.mpv.musicml.api.state.ClientLoginInfoState
import live.alist.mpv.musicml.common.enums.LoginStateType
import live.alist.mpv.musicml.common.enums.MusicTypeEnum
import live.alist.mpv.musicml.common.enums.LoginType
import live.alist.mpv.musicml.config.download.DownLoadManager
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.entity.data.Sort
import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import live.alist.mpv.musicml.localdata.data.artist.XyArtist
import live.alist.mpv.musicml.localdata.data.count.XyDataCount
import live.alist.mpv.musicml.localdata.data.genre.XyGenre
import live.alist.mpv.musicml.localdata.data.library.XyLibrary
import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig
import live.alist.mpv.musicml.localdata.data.music.XyMusic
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

    /** The id this client registers with a server on a new connection. */
    val deviceId: String = UUID.randomUUID().toString()

    /** The API client of the server, made by [createApiClient]. */
    abstract val defaultParentApiClient: DefaultParentApiClient

    /** Points the API client at [address] with the given device and credentials. */
    abstract fun createApiClient(address: String, deviceId: String, username: String, password: String)

    /** The newest albums of the connection, [pageSize] at most. */
    abstract suspend fun getNewestAlbumList(pageSize: Int): List<XyAlbum>

    /** The songs of the connection from [offset] on, [pageSize] at most (server types that can't list them give none). */
    open suspend fun getMusicList(pageSize: Int, offset: Int = 0): List<XyMusic> = emptyList()

    /** The playlists of the user, as albums with [XyAlbum.ifPlaylist] set. */
    open suspend fun getPlaylists(): List<XyAlbum> = emptyList()

    /** All artists of the server. */
    open suspend fun getArtists(): List<XyArtist> = emptyList()

    /** The artist [artistId] with its description, null when the server has none of that id. */
    open suspend fun getArtistInfo(artistId: String): XyArtist? = null

    /** The artists the server finds similar to the artist [artistId]. */
    open suspend fun getSimilarArtistList(artistId: String): List<XyArtist> = emptyList()

    /** The albums of the artist [artistId]. */
    open suspend fun getAlbumListByArtistId(artistId: String): List<XyAlbum> = emptyList()

    /** The songs of the artist [artistId]. */
    open suspend fun getMusicListByArtistId(artistId: String): List<XyMusic> = emptyList()

    /** Turns the favourite mark of the item [itemId] of [type] (now [ifFavorite]) over; returns the mark it now has. */
    open suspend fun setFavoriteData(type: MusicTypeEnum, itemId: String, ifFavorite: Boolean): Boolean = ifFavorite

    /** The songs the user marked as favourites on the server. */
    open suspend fun getFavoriteMusicList(): List<XyMusic> = emptyList()

    /** The media libraries (music folders) of the server. */
    open suspend fun getLibraries(): List<XyLibrary> = emptyList()

    /**
     * Reads only the libraries [libraryIds] from now on (empty: all of them) and tells the
     * listeners of [getMediaLibraryIdFlow].
     */
    fun updateLibraryIds(libraryIds: List<String>) {
        connectionConfig = connectionConfig?.copy(libraryIds = libraryIds)
        mediaLibraryIdFlow.value = libraryIds.joinToString(",")
    }

    /** The genres of the server. */
    open suspend fun getGenres(): List<XyGenre> = emptyList()

    /** The albums from [offset] on, [pageSize] at most, in the order and with the filters of [sort]. */
    open suspend fun getAlbumList(pageSize: Int, offset: Int, sort: Sort): List<XyAlbum> = emptyList()

    /** The albums of the genre [genreId]. */
    open suspend fun getAlbumListByGenreId(genreId: String): List<XyAlbum> = emptyList()

    /** The album [albumId], or null when the server has none of that id. */
    open suspend fun getAlbumById(albumId: String): XyAlbum? = null

    /** The songs of the album [albumId]. */
    open suspend fun getMusicListByAlbumId(albumId: String): List<XyMusic> = emptyList()

    /** The songs of the playlist [playlistId]. */
    open suspend fun getMusicListByPlaylistId(playlistId: String): List<XyMusic> = emptyList()

    /** Makes a new empty playlist [name] on the server; true when it was made. */
    open suspend fun addPlaylist(name: String): Boolean = false

    /** Renames the playlist [id] to [name]; true when it was renamed. */
    open suspend fun editPlaylistName(id: String, name: String): Boolean = false

    /** Removes the playlist [id]; true when it was removed. */
    open suspend fun removePlaylist(id: String): Boolean = false

    /** Adds the songs [musicIds] to the end of the playlist [playlistId]; true when they were added. */
    open suspend fun saveMusicPlaylist(playlistId: String, musicIds: List<String>): Boolean = false

    /** Takes the songs [musicIds] out of the playlist [playlistId]; true when they were taken out. */
    open suspend fun removeMusicPlaylist(playlistId: String, musicIds: List<String>): Boolean = false

    /** The songs whose names hold [search]. */
    open suspend fun searchMusicFlowList(search: String): List<XyMusic> = emptyList()

    /** The albums whose names hold [search]. */
    open suspend fun searchAlbumFlowList(search: String): List<XyAlbum> = emptyList()

    /** The artists whose names hold [search]. */
    open suspend fun searchArtistFlowList(search: String): List<XyArtist> = emptyList()

    private val loginStateFlow = MutableStateFlow(LoginStateType.UNKNOWN)
    private val mediaLibraryIdFlow = MutableStateFlow("")

    /** How many logins with the saved token failed since the last one that got through. */
    var loginRetryCount = 0
        private set

    fun getLoginSuccessEvent(): Flow<LoginStateType> = loginStateFlow

    fun getMediaLibraryIdFlow(): StateFlow<String> = mediaLibraryIdFlow.asStateFlow()

    fun sendLoginCompleted(type: LoginStateType) {
        if (type == LoginStateType.FAILURE) loginRetryCount++
        loginStateFlow.value = type
    }

    fun resetLoginRetry() {
        loginRetryCount = 0
    }

    /** Compares dotted version numbers: is [serverVersion] the lowest one of the type or newer? */
    fun isVersionAtLeast(serverVersion: String): Boolean {
        val actual = serverVersion.split('.', '-').map { it.toIntOrNull() ?: 0 }
        val least = dataSourceType.version.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(actual.size, least.size)) {
            val a = actual.getOrElse(i) { 0 }
            val b = least.getOrElse(i) { 0 }
            if (a != b) return a > b
        }
        return true
    }

    /** Logs in with the credentials typed by the user and saves the connection. */
    fun addClientAndLogin(
        clientLoginInfoReq: ClientLoginInfoReq,
        connectionConfig: ConnectionConfig?,
    ): Flow<ClientLoginInfoState> {
        val popTipHint = PopTip.build().setMessage(application.getString(R.string.loading))
        return flow<Any?> {
            AddClientLoginAction(clientLoginInfoReq, this@IDataSourceParentServer, connectionConfig, popTipHint)
                .invoke(this)
        }.catch {
            AddClientLoginFailureHandler(popTipHint, this@IDataSourceParentServer).invoke(this, it)
        }.filterIsInstance<ClientLoginInfoState>()
    }

    /** Logs in with a saved connection: with its token ([LoginType.TOKEN]) or afresh. */
    fun autoLogin(connectionConfig: ConnectionConfig, loginType: LoginType): Flow<ClientLoginInfoState> =
        flow<ClientLoginInfoState> {
            autoLoginCollect(this, connectionConfig, connectionConfig.address, application.getString(R.string.app_name), loginType)
        }.catch { autoLoginError(this, it, loginType) }

    /** After a login: saves [connectionConfig], makes it current and tells the listeners. */
    fun loginAfter(connectionConfig: ConnectionConfig): Flow<ClientLoginInfoState> = flow {
        val id = saveConnectionConfigId(connectionConfig)
        this@IDataSourceParentServer.connectionConfig = connectionConfig.copy(id = id)
        settingsManager.saveConnectionConfig(id, dataSourceType)
        resetLoginRetry()
        sendLoginCompleted(LoginStateType.SUCCESS)
        emit(ClientLoginInfoState.SelectServer(id))
        // Now the data source in use: its library and favourites are synced in the background.
        mediaLibraryAndFavoriteSyncScheduler.startSync(id)
    }

    /** The item counts of the connection (songs, albums, artists, playlists, genres, favourites); null where the server type gives none. */
    open suspend fun getDataInfoCount(): XyDataCount? = null

    /**
     * Counts the library through the server's loaders, all at once; each fills its counts, and a count
     * that can't be read stays unknown. Null without a connection.
     */
    protected suspend fun countLibrary(
        albumAndMusic: suspend (album: Ref.ObjectRef<Int?>, music: Ref.ObjectRef<Int?>) -> Unit,
        artists: suspend (Ref.ObjectRef<Int?>) -> Unit,
        playlists: suspend (Ref.ObjectRef<Int?>) -> Unit,
        genres: suspend (Ref.ObjectRef<Int?>) -> Unit,
        favorites: suspend (Ref.ObjectRef<Int?>) -> Unit,
    ): XyDataCount? = coroutineScope {
        val connectionId = connectionConfig?.id ?: return@coroutineScope null
        val album = Ref.ObjectRef<Int?>()
        val music = Ref.ObjectRef<Int?>()
        val artist = Ref.ObjectRef<Int?>()
        val playlist = Ref.ObjectRef<Int?>()
        val genre = Ref.ObjectRef<Int?>()
        val favorite = Ref.ObjectRef<Int?>()
        listOf(
            async { albumAndMusic(album, music) },
            async { artists(artist) },
            async { playlists(playlist) },
            async { genres(genre) },
            async { favorites(favorite) },
        ).awaitAll()
        XyDataCount(
            connectionId = connectionId, musicCount = music.element, albumCount = album.element, artistCount = artist.element,
            playlistCount = playlist.element, genreCount = genre.element, favoriteCount = favorite.element,
        )
    }

    /** Tells the server that song [itemId] plays now, or with [submission] that it was played. */
    open suspend fun reportPlaying(itemId: String, submission: Boolean) {}

    /** The stream address of song [itemId] at [audioBitRate] kbps (0: original), transcoded to [format] when set. */
    open fun getMusicPlayUrl(itemId: String, audioBitRate: Int, format: String?): String? = null
    companion object {
        /** How many songs / albums a search asks for. */
        const val SEARCH_SIZE = 50
    }
}
