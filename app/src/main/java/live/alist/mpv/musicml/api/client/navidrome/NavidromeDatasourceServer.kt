/*
 * Adapts a Navidrome server to the app's data-source interface. Each override passes straight to
 * the NavidromeApiClient it was built with, adding the id of the current connection so the albums,
 * songs and artists it returns are tagged with it. No state is kept here beyond that client, which
 * must be pointed at an address through createApiClient before any call.
 */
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
import live.alist.mpv.musicml.localdata.data.artist.XyArtist
import live.alist.mpv.musicml.localdata.data.music.XyMusic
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

    /**
     * The deviceId is not used, because the Subsonic calls are signed with the user and password
     * alone.
     */
    override fun createApiClient(address: String, deviceId: String, username: String, password: String) {
        navidromeApiClient.createApiClient(address, username, password)
    }

    /**
     * When no connection is set, results are tagged with connection id 0.
     */
    override suspend fun getNewestAlbumList(pageSize: Int): List<XyAlbum> =
        navidromeApiClient.getNewestAlbumList(pageSize, connectionConfig?.id ?: 0L)

    /**
     * An empty query asks search3 for all songs, so pageSize and offset page through the whole
     * library; pageSize 50 with offset 100 gives songs 101 to 150.
     */
    override suspend fun getMusicList(pageSize: Int, offset: Int): List<XyMusic> =
        navidromeApiClient.getMusicList("", pageSize, connectionConfig?.id ?: 0L, offset)

    override suspend fun getPlaylists(): List<XyAlbum> =
        navidromeApiClient.getPlaylists(connectionConfig?.id ?: 0L)

    /**
     * Null when the server has no album of that id; otherwise the album is converted with its
     * cover URL signed like every call.
     */
    override suspend fun getAlbumById(albumId: String): XyAlbum? =
        navidromeApiClient.getAlbum(albumId)?.let { navidromeApiClient.toXyAlbum(it, connectionConfig?.id ?: 0L) }

    override suspend fun getMusicListByAlbumId(albumId: String): List<XyMusic> =
        navidromeApiClient.getMusicListByAlbumId(albumId, connectionConfig?.id ?: 0L)

    override suspend fun getMusicListByPlaylistId(playlistId: String): List<XyMusic> =
        navidromeApiClient.getMusicListByPlaylistId(playlistId, connectionConfig?.id ?: 0L)

    /**
     * These four return true once the server call goes through; a call the server rejects throws
     * instead of returning false.
     */
    override suspend fun addPlaylist(name: String): Boolean = navidromeApiClient.createPlaylist(name)

    override suspend fun editPlaylistName(id: String, name: String): Boolean = navidromeApiClient.updatePlaylistName(id, name)

    override suspend fun removePlaylist(id: String): Boolean = navidromeApiClient.deletePlaylist(id)

    override suspend fun saveMusicPlaylist(playlistId: String, musicIds: List<String>): Boolean =
        navidromeApiClient.addPlaylistSongs(playlistId, musicIds)

    /**
     * Removes every entry of the playlist whose song id is listed, addressed by its place in the
     * playlist; returns false when none of the ids is in it.
     */
    override suspend fun removeMusicPlaylist(playlistId: String, musicIds: List<String>): Boolean =
        navidromeApiClient.removePlaylistSongs(playlistId, musicIds)

    override suspend fun searchMusicFlowList(search: String): List<XyMusic> =
        navidromeApiClient.getMusicList(search, SEARCH_SIZE, connectionConfig?.id ?: 0L)

    /**
     * Album and artist searches ask search3 with a song count of 0 and only the wanted count set
     * to SEARCH_SIZE, so one kind comes back; a missing result gives an empty list.
     */
    override suspend fun searchAlbumFlowList(search: String): List<XyAlbum> =
        navidromeApiClient.search3(search, 0, albumCount = SEARCH_SIZE)?.album.orEmpty()
            .map { navidromeApiClient.toXyAlbum(it, connectionConfig?.id ?: 0L) }

    override suspend fun searchArtistFlowList(search: String): List<XyArtist> =
        navidromeApiClient.search3(search, 0, artistCount = SEARCH_SIZE)?.artist.orEmpty()
            .map { navidromeApiClient.toXyArtist(it, connectionConfig?.id ?: 0L) }
}
