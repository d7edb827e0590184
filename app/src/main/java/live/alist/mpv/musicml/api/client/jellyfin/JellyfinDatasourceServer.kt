package live.alist.mpv.musicml.api.client.jellyfin

import android.content.Context
import live.alist.mpv.musicml.api.client.DefaultParentApiClient
import live.alist.mpv.musicml.api.client.IDataSourceParentServer
import live.alist.mpv.musicml.api.client.custom.CustomMediaApiClient
import live.alist.mpv.musicml.api.client.data.XyResponse
import live.alist.mpv.musicml.api.dispatchs.MediaLibraryAndFavoriteSyncScheduler
import live.alist.mpv.musicml.config.download.DownLoadManager
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import live.alist.mpv.musicml.localdata.data.artist.XyArtist
import live.alist.mpv.musicml.localdata.data.count.XyDataCount
import live.alist.mpv.musicml.localdata.data.genre.XyGenre
import live.alist.mpv.musicml.localdata.enums.DataSourceType

/**
 * The Jellyfin data source: reads the library of a Jellyfin server through [jellyfinApiClient].
 */
class JellyfinDatasourceServer(
    db: DatabaseClient,
    application: Context,
    settingsManager: SettingsManager,
    internal val jellyfinApiClient: JellyfinApiClient,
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

    /** The user of the connection, as the server knows them. */
    val userId: String? get() = connectionConfig?.userId

    /** The album artists from [startIndex] on, [limit] at most, the favourites only with [isFavorite], names holding [search]. */
    suspend fun getArtistList(startIndex: Int, limit: Int, isFavorite: Boolean?, search: String?): XyResponse<XyArtist> =
        jellyfinApiClient.getArtistList(startIndex, limit, isFavorite, search, connectionConfig?.id ?: 0L)

    /** The genres from [startIndex] on, [limit] at most. */
    suspend fun getGenreList(startIndex: Int, limit: Int): XyResponse<XyGenre> =
        jellyfinApiClient.getGenreList(startIndex, limit, connectionConfig?.id ?: 0L)

    /** The playlists of the user from [startIndex] on, [limit] at most. */
    suspend fun getPlaylistsServer(startIndex: Int, limit: Int): XyResponse<XyAlbum> =
        jellyfinApiClient.getPlaylists(startIndex, limit, connectionConfig?.id ?: 0L)

    /** Counts the library, all counts at once; a count that can't be read stays unknown. */
    override suspend fun getDataInfoCount(): XyDataCount? = countLibrary(
        { album, music -> albumSongCounts(album, music) }, { artistCounts(it) }, { playlistCounts(it) }, { genreCounts(it) }, { favoriteCounts(it) },
    )
}
