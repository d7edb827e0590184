/*
 * Turns the player's stored preferences into one immutable SettingsState snapshot and holds the
 * state of two dialogs: adding songs to a play list and showing one song's details. read() builds
 * the snapshot from SettingPrefs and the lyric manager's prefs when the model is created. Within
 * this class, only setSortOrder calls read() again, and it keeps just the library part of the
 * result. Each dialog's DialogState lives inside its state object and is shown only after the data
 * it displays is set.
 */
package remix.myplayer.viewmodel.settings

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.model.misc.Library
import remix.myplayer.data.prefs.SettingPrefs
import remix.myplayer.lyric.LyricManager
import remix.myplayer.ui.dialog.DialogState
import remix.myplayer.ui.dialog.SongDetailState

/** The library settings the library screens read. */
data class LibrarySettings(
    val albumMode: Int,
    val songSortOrder: String,
    val albumSortOrder: String,
    val artistSortOrder: String,
    val genreSortOrder: String,
    val playlistSortOrder: String,
    val folderSortOrder: String,
    val libraries: List<Library>,
)

/** The library lists whose sort order the sort menu sets. */
enum class SortCategory { SONG, ALBUM, ARTIST, GENRE, PLAYLIST, FOLDER }

/** The common section's switches. */
data class CommonSettings(val shake: Boolean, val showDisplayName: Boolean)

/** The cover section's settings. */
data class CoverSettings(val ignoreMediaStore: Boolean)

/** The lyric section. */
data class LyricSettings(val statusBarLyricEnabled: Boolean, val translationEnabled: Boolean)

/** The play section. */
data class PlaySettings(
    val ignoreAudioFocus: Boolean,
    val playAtBreakPoint: Boolean,
    val crossFade: Boolean,
    val decoderMode: Int,
    val listLoop: Boolean,
    val speed: String = "1.0",
)

/** The playing-screen section. */
data class PlayingScreenSettings(val background: Int, val bottom: Int, val keepScreenOn: Boolean, val coverStyle: Int)

/**
 * One snapshot of every settings section. read() fills all seven at once, and copy() swaps out a
 * single section, as setSortOrder does with library.
 */
data class SettingsState(
    val library: LibrarySettings,
    val lyric: LyricSettings,
    val notification: NotificationSettings,
    val play: PlaySettings,
    val playingScreen: PlayingScreenSettings,
    val common: CommonSettings,
    val cover: CoverSettings,
)

/** The "add to play list" dialog, its "new play list" input and the ids of the songs to add. */
data class AddSongToPlayListState(
    val rootDialogState: DialogState = DialogState(),
    val inputDialogState: DialogState = DialogState(),
    val inputText: String = "",
    val songs: List<Long> = emptyList(),
)

/** The player's settings as state for the screens, read from [SettingPrefs]. */
class SettingViewModel(val settingPrefs: SettingPrefs, val lyricManager: LyricManager) : ViewModel() {
    /**
     * Seeded with read() at construction, so it reflects SettingPrefs at that moment, including a
     * decode of libraryJson.
     */
    val _settingsState = MutableStateFlow(read())
    val settingsState: StateFlow<SettingsState> = _settingsState.asStateFlow()

    val _addSongToPlayListState = MutableStateFlow(AddSongToPlayListState())
    val addSongToPlayListState: StateFlow<AddSongToPlayListState> = _addSongToPlayListState.asStateFlow()

    private val _songDetailState = MutableStateFlow(SongDetailState(DialogState(), Song.EMPTY_SONG))
    val songDetailState: StateFlow<SongDetailState> = _songDetailState.asStateFlow()

    /** Opens the "add to play list" dialog for the songs of [ids]; [inputText] fills its name field. */
    fun showAddSongToPlayListDialog(inputText: String, ids: List<Long>) {
        // Ids and name are stored before show(), so the dialog has them when it opens. copy keeps
        // the same DialogState instance, so the next line shows the one the screen holds.
        _addSongToPlayListState.update { it.copy(inputText = inputText, songs = ids) }
        _addSongToPlayListState.value.rootDialogState.show()
    }

    /** Looks the playing song's lyrics up again after a lyric setting changed. */
    fun updateLyric() = lyricManager.updateLyric()

    /**
     * Clears only the typed name; the selected song ids and both dialog states stay as they are,
     * and no dialog is dismissed here.
     */
    fun dismissCreatePlayListDialog() = _addSongToPlayListState.update { it.copy(inputText = "") }

    /** Saves [order] as the sort order of [category]'s list; [onChanged] runs after. */
    fun setSortOrder(category: SortCategory, order: String, onChanged: (() -> Unit)?) {
        // Each category writes its own preference. The write must come before read() below so that
        // the refreshed snapshot picks up the new order.
        when (category) {
            SortCategory.SONG -> settingPrefs.songSortOrder = order
            SortCategory.ALBUM -> settingPrefs.albumSortOrder = order
            SortCategory.ARTIST -> settingPrefs.artistSortOrder = order
            SortCategory.GENRE -> settingPrefs.genreSortOrder = order
            SortCategory.PLAYLIST -> settingPrefs.playlistSortOrder = order
            SortCategory.FOLDER -> settingPrefs.folderSortOrder = order
        }
        // read() rebuilds every section, but only its library part is kept, so the other sections
        // already in the flow are left as they are. For example, setSortOrder(ALBUM, order, null)
        // changes library.albumSortOrder and leaves lyric, play and the rest untouched.
        _settingsState.update { it.copy(library = read().library) }
        // Runs after the state update, so a caller that reloads its list here already sees the new
        // order in settingsState.
        onChanged?.invoke()
    }

    fun showSongDetailDialog(song: Song) {
        _songDetailState.update { it.copy(song = song) }
        // The same DialogState instance carried by copy opens with the new song. Until the first
        // call the state holds Song.EMPTY_SONG.
        _songDetailState.value.dialogState.show()
    }

    /**
     * Reads every preference on the calling thread. Json.decodeFromString throws if libraryJson is
     * not a JSON array of Library, and at construction that would fail creating the model.
     */
    private fun read() = SettingsState(
        LibrarySettings(
            albumMode = settingPrefs.albumMode,
            songSortOrder = settingPrefs.songSortOrder,
            albumSortOrder = settingPrefs.albumSortOrder,
            artistSortOrder = settingPrefs.artistSortOrder,
            genreSortOrder = settingPrefs.genreSortOrder,
            playlistSortOrder = settingPrefs.playlistSortOrder,
            folderSortOrder = settingPrefs.folderSortOrder,
            libraries = Json.decodeFromString(ListSerializer(Library.serializer()), settingPrefs.libraryJson),
        ),
        LyricSettings(lyricManager.lyricPrefs.statusBarLyricEnabled, lyricManager.lyricPrefs.translationEnabled),
        NotificationSettings(settingPrefs.classicNotify, settingPrefs.notifyUseSystemBackground),
        PlaySettings(
            ignoreAudioFocus = settingPrefs.ignoreAudioFocus,
            playAtBreakPoint = settingPrefs.playAtBreakPoint,
            crossFade = settingPrefs.crossFade,
            decoderMode = settingPrefs.decoderMode,
            listLoop = settingPrefs.listLoop,
            speed = settingPrefs.speed,
        ),
        PlayingScreenSettings(
            background = settingPrefs.playingScreenBackground,
            bottom = settingPrefs.playingScreenBottom,
            keepScreenOn = settingPrefs.keepScreenOn,
            coverStyle = settingPrefs.coverStyle,
        ),
        CommonSettings(shake = settingPrefs.shake, showDisplayName = settingPrefs.showDisplayName),
        CoverSettings(ignoreMediaStore = settingPrefs.ignoreMediaStore),
    )
}
