/*
 * Serves the app's shared data source interface from a Subsonic server. Most methods pass their
 * arguments to subsonicApiClient and turn the answer into Xy entities, tagged with the id of the
 * current connectionConfig, or 0 when none is set. Album lists are read through a getAlbumList2
 * list type chosen from the Sort, and an artist's songs are gathered album by album.
 * getDataInfoCount serves the background sync: it counts artists, playlists, genres and favourites
 * in parallel while paging through the albums.
 */
package live.alist.mpv.musicml.api.client.subsonic

import android.content.Context
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import live.alist.mpv.musicml.api.client.DefaultParentApiClient
import live.alist.mpv.musicml.api.client.IDataSourceParentServer
import live.alist.mpv.musicml.api.client.custom.CustomMediaApiClient
import live.alist.mpv.musicml.api.dispatchs.MediaLibraryAndFavoriteSyncScheduler
import live.alist.mpv.musicml.config.download.DownLoadManager
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.common.enums.MusicTypeEnum
import live.alist.mpv.musicml.common.enums.SortTypeEnum
import live.alist.mpv.musicml.entity.data.Sort
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import live.alist.mpv.musicml.localdata.data.artist.XyArtist
import live.alist.mpv.musicml.localdata.data.count.XyDataCount
import live.alist.mpv.musicml.localdata.data.genre.XyGenre
import live.alist.mpv.musicml.localdata.data.library.XyLibrary
import live.alist.mpv.musicml.localdata.data.music.XyMusic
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

    /**
     * Only address, username and password reach the Subsonic client; deviceId is not passed on.
     */
    override fun createApiClient(address: String, deviceId: String, username: String, password: String) {
        subsonicApiClient.createApiClient(address, username, password)
    }

    /**
     * Limits the newest albums to the connection's first library id; with no connection or no
     * library ids, the library argument is null and the id is 0.
     */
    override suspend fun getNewestAlbumList(pageSize: Int): List<XyAlbum> =
        subsonicApiClient.getNewestAlbumList(pageSize, connectionConfig?.id ?: 0L, connectionConfig?.libraryIds?.firstOrNull())

    override suspend fun getLibraries(): List<XyLibrary> = subsonicApiClient.getMusicFolders(connectionConfig?.id ?: 0L)

    override suspend fun reportPlaying(itemId: String, submission: Boolean) {
        subsonicApiClient.scrobble(itemId, submission)
    }

    override fun getMusicPlayUrl(itemId: String, audioBitRate: Int, format: String?): String? =
        subsonicApiClient.getStreamUrl(itemId, audioBitRate, format)
    override suspend fun getMusicList(pageSize: Int, offset: Int): List<XyMusic> =
        subsonicApiClient.getMusicList("", pageSize, connectionConfig?.id ?: 0L, offset)

    override suspend fun getPlaylists(): List<XyAlbum> =
        subsonicApiClient.getPlaylists(connectionConfig?.id ?: 0L)

    override suspend fun getArtists(): List<XyArtist> =
        subsonicApiClient.getArtists(connectionConfig?.id ?: 0L)

    /**
     * Returns null when getArtist finds no artist. When getArtistInfo returns null, biography and
     * image go in as null, so the artist still comes back without them.
     */
    override suspend fun getArtistInfo(artistId: String): XyArtist? {
        val artist = subsonicApiClient.getArtist(artistId) ?: return null
        val info = subsonicApiClient.getArtistInfo(artistId)
        return subsonicApiClient.toXyArtist(artist, connectionConfig?.id ?: 0L, info?.biography, info?.largeImageUrl)
    }

    /**
     * Gives an empty list when there is no info or no similar artists; each similar artist is
     * converted with only the connection id.
     */
    override suspend fun getSimilarArtistList(artistId: String): List<XyArtist> =
        subsonicApiClient.getArtistInfo(artistId)?.similarArtist.orEmpty().map { subsonicApiClient.toXyArtist(it, connectionConfig?.id ?: 0L) }

    /**
     * Takes the albums listed inside the artist answer, so an unknown artist gives an empty list;
     * getMusicListByArtistId then makes one album call per album.
     */
    override suspend fun getAlbumListByArtistId(artistId: String): List<XyAlbum> =
        subsonicApiClient.getArtist(artistId)?.album.orEmpty().map { subsonicApiClient.toXyAlbum(it, connectionConfig?.id ?: 0L) }

    // Subsonic lists no songs by artist: they are the songs of the artist's albums.
    override suspend fun getMusicListByArtistId(artistId: String): List<XyMusic> =
        getAlbumListByArtistId(artistId).flatMap { getMusicListByAlbumId(it.itemId) }

    /**
     * The star call and the result both get !ifFavorite: ifFavorite true sends false and returns
     * false, ifFavorite false sends true and returns true.
     */
    override suspend fun setFavoriteData(type: MusicTypeEnum, itemId: String, ifFavorite: Boolean): Boolean {
        val param = when (type) {
            MusicTypeEnum.ARTIST -> "artistId"
            MusicTypeEnum.ALBUM -> "albumId"
            MusicTypeEnum.MUSIC -> "id"
        }
        subsonicApiClient.star(param, itemId, !ifFavorite)
        return !ifFavorite
    }

    override suspend fun getFavoriteMusicList(): List<XyMusic> =
        subsonicApiClient.getFavoriteMusicList(connectionConfig?.id ?: 0L)

    override suspend fun getGenres(): List<XyGenre> =
        subsonicApiClient.getGenres(connectionConfig?.id ?: 0L)

    /**
     * Picks one getAlbumList2 list type by priority: favourites first, then a year range, then the
     * sort type. Any sort type not named below falls back to newest.
     */
    override suspend fun getAlbumList(pageSize: Int, offset: Int, sort: Sort): List<XyAlbum> {
        val years = sort.yearList.orEmpty()
        val (type, extra) = when {
            sort.isFavorite == true -> "starred" to emptyArray()
            // Uses the first and last entries of yearList as the bounds, so [1990, 1995, 2000]
            // asks for 1990 to 2000, and a list ordered high to low gives reversed bounds.
            years.isNotEmpty() -> "byYear" to arrayOf("fromYear" to years.first().toString(), "toYear" to years.last().toString())
            else -> when (sort.sortType) {
                SortTypeEnum.ALBUM_NAME_ASC, SortTypeEnum.ALBUM_NAME_DESC -> "alphabeticalByName" to emptyArray()
                SortTypeEnum.ARTIST_NAME_ASC, SortTypeEnum.ARTIST_NAME_DESC -> "alphabeticalByArtist" to emptyArray()
                SortTypeEnum.PREMIERE_DATE_ASC -> "byYear" to arrayOf("fromYear" to "0", "toYear" to "9999")
                // Same span as ascending, with the bounds swapped to reverse the order.
                SortTypeEnum.PREMIERE_DATE_DESC -> "byYear" to arrayOf("fromYear" to "9999", "toYear" to "0")
                else -> "newest" to emptyArray<Pair<String, String>>()
            }
        }
        // Spreads the pairs into the vararg: favourites and name sorts send none, while year lists
        // send fromYear and toYear.
        return subsonicApiClient.getAlbumList2(type, pageSize, offset, *extra).map { subsonicApiClient.toXyAlbum(it, connectionConfig?.id ?: 0L) }
    }

    override suspend fun getAlbumListByGenreId(genreId: String): List<XyAlbum> =
        subsonicApiClient.getAlbumList2("byGenre", 500, 0, "genre" to genreId).map { subsonicApiClient.toXyAlbum(it, connectionConfig?.id ?: 0L) }

    override suspend fun getAlbumById(albumId: String): XyAlbum? =
        subsonicApiClient.getAlbum(albumId)?.let { subsonicApiClient.toXyAlbum(it, connectionConfig?.id ?: 0L) }

    override suspend fun getMusicListByAlbumId(albumId: String): List<XyMusic> =
        subsonicApiClient.getMusicListByAlbumId(albumId, connectionConfig?.id ?: 0L)

    override suspend fun getMusicListByPlaylistId(playlistId: String): List<XyMusic> =
        subsonicApiClient.getMusicListByPlaylistId(playlistId, connectionConfig?.id ?: 0L)

    override suspend fun addPlaylist(name: String): Boolean = subsonicApiClient.createPlaylist(name)

    override suspend fun editPlaylistName(id: String, name: String): Boolean = subsonicApiClient.updatePlaylistName(id, name)

    override suspend fun removePlaylist(id: String): Boolean = subsonicApiClient.deletePlaylist(id)

    override suspend fun saveMusicPlaylist(playlistId: String, musicIds: List<String>): Boolean =
        subsonicApiClient.addPlaylistSongs(playlistId, musicIds)

    override suspend fun removeMusicPlaylist(playlistId: String, musicIds: List<String>): Boolean =
        subsonicApiClient.removePlaylistSongs(playlistId, musicIds)

    override suspend fun searchMusicFlowList(search: String): List<XyMusic> =
        subsonicApiClient.getMusicList(search, SEARCH_SIZE, connectionConfig?.id ?: 0L)

    /**
     * Sets only albumCount by name, at offset 0, and keeps the album part of the answer; a null
     * answer gives an empty list.
     */
    override suspend fun searchAlbumFlowList(search: String): List<XyAlbum> =
        subsonicApiClient.search3(search, 0, albumCount = SEARCH_SIZE)?.album.orEmpty()
            .map { subsonicApiClient.toXyAlbum(it, connectionConfig?.id ?: 0L) }

    override suspend fun searchArtistFlowList(search: String): List<XyArtist> =
        subsonicApiClient.search3(search, 0, artistCount = SEARCH_SIZE)?.artist.orEmpty()
            .map { subsonicApiClient.toXyArtist(it, connectionConfig?.id ?: 0L) }

    /** Counts the whole library: the album pages (with their song counts) and the lists of the server. */
    override suspend fun getDataInfoCount(): XyDataCount? = coroutineScope {
        // Without a connection id the method returns null, and the scheduler's sync then keeps the
        // stored counts.
        val connectionId = connectionConfig?.id ?: return@coroutineScope null
        // The four list counts start at once and are awaited only when the result is built. If one
        // throws, coroutineScope cancels the others and rethrows.
        val artists = async { getArtists().size }
        val playlists = async { getPlaylists().size }
        val genres = async { getGenres().size }
        val favorites = async { getFavoriteMusicList().size }
        val albums = mutableListOf<XyAlbum>()
        // Pages through albums sorted by name, using the count gathered so far as the offset,
        // until a page is shorter than ALBUM_PAGE_SIZE. For example, 1200 albums take pages of
        // 500, 500 and 200, while exactly 1000 need a third call.
        do {
            val page = getAlbumList(ALBUM_PAGE_SIZE, albums.size, Sort(SortTypeEnum.ALBUM_NAME_ASC))
            albums += page
        } while (page.size == ALBUM_PAGE_SIZE)
        // The song count is the sum of each album's musicCount, converted to Int, rather than a
        // count of listed songs.
        XyDataCount(
            connectionId = connectionId,
            musicCount = albums.sumOf { it.musicCount }.toInt(),
            albumCount = albums.size,
            artistCount = artists.await(),
            playlistCount = playlists.await(),
            genreCount = genres.await(),
            favoriteCount = favorites.await(),
        )
    }

    private companion object {
        /** The most albums getAlbumList2 gives at once. */
        const val ALBUM_PAGE_SIZE = 500
    }
}
