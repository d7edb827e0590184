/*
 * Loads an artist's details once, when the view model is created, and exposes them in two ways.
 * Songs and albums are state flows, each mapped to a single static page of paging data. The
 * description, the similar artists and the favourite mark are Compose state. Favourite song ids
 * are derived from the loaded songs, while downloaded ids come straight from the download table's
 * flow. toggleFavorite sends the current mark to the data source manager and stores whatever it
 * returns.
 */
package live.alist.mpv.musicml.viewmodel

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.enums.MusicTypeEnum
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.select.SelectControl
import live.alist.mpv.musicml.entity.data.music.MusicPlayContext
import live.alist.mpv.musicml.entity.data.music.OnMusicPlayParameter
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import live.alist.mpv.musicml.localdata.data.artist.XyArtist
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.enums.DownloadStatus
import live.alist.mpv.musicml.localdata.enums.DownloadTypes

/**
 * An artist with albums, songs and similar artists.
 */
class ArtistInfoViewModel(
    private val artistKey: String,
    private val artistName: String,
    val dataSourceManager: DataSourceManager,
    val musicPlayContext: MusicPlayContext,
    val musicController: MusicController,
    private val backgroundConfig: BackgroundConfig,
    private val databaseClient: DatabaseClient,
    val selectControl: SelectControl,
) : ViewModel() {
    /**
     * Filled once by init; every collector of musicList and favoriteSet gets the whole list at
     * once.
     */
    private val songs = MutableStateFlow<List<XyMusic>>(emptyList())
    private val albums = MutableStateFlow<List<XyAlbum>>(emptyList())

    /** The artist's songs. */
    val musicList: Flow<PagingData<XyMusic>> = songs.map { PagingData.from(it) }

    /** The artist's albums. */
    val albumList: Flow<PagingData<XyAlbum>> = albums.map { PagingData.from(it) }

    /** The ids of the artist's favourite songs. */
    val favoriteSet: Flow<List<String>> = songs.map { list -> list.filter { it.ifFavoriteStatus }.map { it.itemId } }

    /** The ids of the songs downloaded. */
    val downloadMusicIdsFlow: Flow<List<String>> = databaseClient.downloadDao
        .getAllMusicTasksFlow(DownloadTypes.APK, DownloadStatus.COMPLETED).map { list -> list.mapNotNull { it.music?.itemId } }

    /** The artist as the server describes it, null until read. */
    var artistInfoData by mutableStateOf<XyArtist?>(null)
        /**
         * Written only inside this class, by init.
         */
        private set

    /** The artist's description. */
    val artistDescribe: String? get() = artistInfoData?.describe

    /** The artists similar to this one. */
    var resemblanceArtistList by mutableStateOf<List<XyArtist>>(emptyList())
        private set

    /** Whether the artist is a favourite. */
    var ifFavorite by mutableStateOf(false)
        private set

    /**
     * Uses the server that is present at creation; if there is none, nothing loads and every value
     * stays empty or false.
     */
    init {
        viewModelScope.launch {
            val server = dataSourceManager.dataSourceServer ?: return@launch
            // All steps share one try, so a failure stops the rest. For example, a failing album
            // read leaves songs and similar artists empty, but keeps the artist info already read.
            try {
                artistInfoData = server.getArtistInfo(artistKey)
                // A null artist counts as not a favourite.
                ifFavorite = artistInfoData?.ifFavorite == true
                albums.value = server.getAlbumListByArtistId(artistKey)
                songs.value = server.getMusicListByArtistId(artistKey)
                resemblanceArtistList = server.getSimilarArtistList(artistKey)
            } catch (e: Exception) {
                Log.e("ArtistInfoViewModel", "artist $artistKey ($artistName) failed", e)
            }
        }
    }

    /** Plays the artist's songs from [onMusicPlayParameter]'s song, else the [index]th. */
    suspend fun playMusic(onMusicPlayParameter: OnMusicPlayParameter, artistId: () -> String, index: Int) {
        // The artistId lambda is called twice: once for the play parameter and once as the artist
        // argument.
        musicPlayContext.artist(onMusicPlayParameter.copy(artistId = artistId()), index, artistId())
    }

    /** Turns the artist's favourite mark over on the server. */
    suspend fun toggleFavorite() {
        // Passes the mark as it is now; the returned value becomes the new mark.
        updateFavorite(dataSourceManager.setFavoriteData(MusicTypeEnum.ARTIST, artistKey, ifFavorite))
    }

    /**
     * Sets the mark without calling the server; the property's own setter is private, so this is
     * the only way to change it from outside.
     */
    fun updateFavorite(ifFavorite: Boolean) {
        this.ifFavorite = ifFavorite
    }
}
