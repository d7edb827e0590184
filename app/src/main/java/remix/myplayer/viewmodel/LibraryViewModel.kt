package remix.myplayer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import remix.myplayer.data.db.room.AppDatabase
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.data.model.audio.Album
import remix.myplayer.data.model.audio.Artist
import remix.myplayer.data.model.audio.Folder
import remix.myplayer.data.model.audio.Genre
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.prefs.SettingPrefs
import remix.myplayer.repo.SongRepository
import remix.myplayer.service.MusicEventCallback
import remix.myplayer.service.MusicService
import remix.myplayer.ui.dialog.DialogState
import remix.myplayer.util.PermissionUtil

data class CreatePlaylistState(val dialogState: DialogState = DialogState(), val name: String = "")

/** The music library's state for the screens; it listens to the music service's events. */
class LibraryViewModel(
    private val repository: SongRepository,
    private val settingPrefs: SettingPrefs,
    private val database: AppDatabase,
) : ViewModel(), MusicEventCallback {
    private val playListSortOrder = MutableStateFlow(settingPrefs.playlistSortOrder)

    val playLists: StateFlow<List<PlayList>> = combine(database.playListDao().getAll(), playListSortOrder) { lists, order ->
        sorted(lists, order) { key -> if (key == "name") { it -> it.name.lowercase() } else { it -> it.date } }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val _songs = MutableStateFlow<List<Song>>(emptyList())
    val songs: StateFlow<List<Song>> = _songs.asStateFlow()

    private val _albums = MutableStateFlow<List<Album>>(emptyList())
    val albums: StateFlow<List<Album>> = _albums.asStateFlow()

    private val _artists = MutableStateFlow<List<Artist>>(emptyList())
    val artists: StateFlow<List<Artist>> = _artists.asStateFlow()

    private val _genres = MutableStateFlow<List<Genre>>(emptyList())
    val genres: StateFlow<List<Genre>> = _genres.asStateFlow()

    private val _folders = MutableStateFlow<List<Folder>>(emptyList())
    val folders: StateFlow<List<Folder>> = _folders.asStateFlow()

    /** The played songs of the library, last played first, each with the time of its last play. */
    val historySongs: StateFlow<List<Pair<Song, Long>>> = combine(database.historyDao().getAll(), songs) { histories, songs ->
        val byId = songs.associateBy { it.id }
        histories.mapNotNull { history -> byId[history.audioId]?.let { it to history.lastPlay } }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun clearHistory() {
        viewModelScope.launch { database.historyDao().clear() }
    }

    /** The "new play list" dialog: whether it is open and the name typed. */
    val _createPlaylistState = MutableStateFlow(CreatePlaylistState())
    val createPlaylistState: StateFlow<CreatePlaylistState> = _createPlaylistState.asStateFlow()

    /** Reads the songs of the media store again and rebuilds every tab's list. */
    fun fetchMedia() {
        playListSortOrder.value = settingPrefs.playlistSortOrder
        if (!PermissionUtil.hasNecessaryPermission()) return
        viewModelScope.launch {
            val songs = withContext(Dispatchers.IO) { repository.getSongs(settingPrefs.songSortOrder) }
            _songs.value = songs
            _albums.value = sorted(repository.getAlbums(songs), settingPrefs.albumSortOrder) { key ->
                if (key == "artist_key") { it -> it.artist.lowercase() } else { it -> it.album.lowercase() }
            }
            _artists.value = sorted(repository.getArtists(songs), settingPrefs.artistSortOrder) { { it.artist.lowercase() } }
            _genres.value = sorted(repository.getGenres(songs), settingPrefs.genreSortOrder) { { it.genre.lowercase() } }
            _folders.value = sorted(repository.getFolders(songs), settingPrefs.folderSortOrder) { { it.name.lowercase() } }
        }
    }

    /** [items] in [order], one of [remix.myplayer.data.model.misc.Library.sortOrders]: a key, which
     *  [field] turns into the value sorted by, and " desc" for the reverse. */
    private fun <T> sorted(items: List<T>, order: String, field: (String) -> (T) -> Comparable<*>): List<T> {
        val comparator = compareBy(field(order.substringBefore(' ')))
        return items.sortedWith(if (order.endsWith(" desc")) comparator.reversed() else comparator)
    }

    /** The songs of the given albums, artists, genres, folders, play lists or songs. */
    suspend fun loadSongsByModels(models: List<APlayerModel>): List<Song> =
        withContext(Dispatchers.IO) {
            repository.getSongsByModels(models) { id -> playLists.value.firstOrNull { it.id == id }?.songIds.orEmpty() }
        }

    /** Creates a play list named [name] holding [songs]; [onCreated] gets its id. */
    fun createPlaylist(name: String, songs: List<Song> = emptyList(), onCreated: (Long) -> Unit = {}) {
        viewModelScope.launch {
            val id = database.playListDao().insert(PlayList(name = name, audioIds = songs.joinToString(",") { it.id.toString() }))
            onCreated(id)
        }
    }

    /** Appends the songs of [ids] to the play list [playListId], each once. */
    fun addMusicToPlaylist(playListId: Long, ids: List<Long>) {
        viewModelScope.launch {
            val dao = database.playListDao()
            val playList = dao.getById(playListId) ?: return@launch
            val songIds = (playList.songIds + ids).distinct()
            dao.update(playList.copy(audioIds = songIds.joinToString(",")))
        }
    }

    /** Gives the play list [playListId] the songs of [ids], in that order. */
    fun sortPlayList(playListId: Long, ids: List<Long>) {
        viewModelScope.launch {
            val dao = database.playListDao()
            val playList = dao.getById(playListId) ?: return@launch
            dao.update(playList.copy(audioIds = ids.joinToString(",")))
        }
    }

    /** Appends the songs of [ids] to the play list named [playListName]. */
    fun addToPlaylist(ids: List<Long>, playListName: String) {
        viewModelScope.launch {
            val playList = database.playListDao().getAll().first().firstOrNull { it.name == playListName } ?: return@launch
            addMusicToPlaylist(playList.id, ids)
        }
    }

    override fun onMediaStoreChanged() = fetchMedia()
    override fun onServiceConnected(service: MusicService) = fetchMedia()
    override fun onServiceDisConnected() {}
    override fun onPlayListChanged(action: String) {}
    override fun onPermissionChanged(has: Boolean) {
        if (has) fetchMedia()
    }
    override fun onTagChanged(oldSong: Song, newSong: Song) = fetchMedia()
}
