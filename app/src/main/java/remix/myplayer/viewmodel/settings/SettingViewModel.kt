package remix.myplayer.viewmodel.settings

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import remix.myplayer.data.model.misc.Library
import remix.myplayer.data.prefs.SettingPrefs

/** The library settings the library screens read. */
data class LibrarySettings(
    val albumMode: Int,
    val songSortOrder: String,
    val albumSortOrder: String,
    val artistSortOrder: String,
    val genreSortOrder: String,
    val playlistSortOrder: String,
    val libraries: List<Library>,
)

data class SettingsState(val library: LibrarySettings)

/** The player's settings as state for the screens, read from [SettingPrefs]. */
class SettingViewModel(private val settingPrefs: SettingPrefs) : ViewModel() {
    private val _settingsState = MutableStateFlow(read())
    val settingsState: StateFlow<SettingsState> = _settingsState.asStateFlow()

    private fun read() = SettingsState(
        LibrarySettings(
            albumMode = settingPrefs.albumMode,
            songSortOrder = settingPrefs.songSortOrder,
            albumSortOrder = settingPrefs.albumSortOrder,
            artistSortOrder = settingPrefs.artistSortOrder,
            genreSortOrder = settingPrefs.genreSortOrder,
            playlistSortOrder = settingPrefs.playlistSortOrder,
            libraries = Json.decodeFromString(ListSerializer(Library.serializer()), settingPrefs.libraryJson),
        )
    )
}
