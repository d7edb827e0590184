package live.alist.mpv.musicml.config.select

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.music.XyMusicExtend

/**
 * The multi-select mode of the song lists, shared by the screens.
 */
class SelectControl(private val context: Context) {
    /** Whether the select mode is open, the songs selected and whether all of them are. */
    data class SelectUiState(
        val ifOpenSelect: Boolean = false,
        val selectMusicIdList: List<String> = emptyList(),
        val isSelectAll: Boolean = false,
    )

    private val _uiState = MutableStateFlow(SelectUiState())
    val uiState: StateFlow<SelectUiState> = _uiState.asStateFlow()

    val selectMusicIdList: List<String> get() = _uiState.value.selectMusicIdList
    val isSelectAll: Boolean get() = _uiState.value.isSelectAll

    /** Opens (or closes) the select mode, with nothing selected. */
    fun show(ifOpenSelect: Boolean) {
        _uiState.value = SelectUiState(ifOpenSelect = ifOpenSelect)
    }

    /** Closes the select mode. */
    fun dismiss() = show(false)

    /** Selects [musicId] or lets it go; [allSelected] then tells whether every song is selected. */
    fun toggleSelection(musicId: String, allSelected: () -> Boolean) {
        val ids = selectMusicIdList.let { if (musicId in it) it - musicId else it + musicId }
        _uiState.value = _uiState.value.copy(selectMusicIdList = ids)
        _uiState.value = _uiState.value.copy(isSelectAll = allSelected())
    }

    /**
     * Puts the songs selected (as [db] caches them) after the current song of [musicController]'s
     * queue, in the order selected (into an empty queue, which then plays them), and closes the select mode.
     */
    suspend fun onAddPlaySelect(musicController: MusicController, db: DatabaseClient) {
        val songs = selectMusicIdList.mapNotNull { db.musicDao.selectById(it) }
            .map { XyMusicExtend(it, it.downloadUrl.ifBlank { null }).toPlayMusic() }
        withContext(Dispatchers.Main) { // the player's thread
            if (musicController.originMusicList.isEmpty()) musicController.initMusicList(songs)
            else songs.asReversed().forEach(musicController::addNextPlayer)
        }
        dismiss()
    }

    /** Selects all of [musicIds], or none when all were selected. */
    fun toggleSelectionAll(musicIds: List<String>) {
        _uiState.value = if (isSelectAll) {
            _uiState.value.copy(selectMusicIdList = emptyList(), isSelectAll = false)
        } else {
            _uiState.value.copy(selectMusicIdList = musicIds, isSelectAll = true)
        }
    }
}
