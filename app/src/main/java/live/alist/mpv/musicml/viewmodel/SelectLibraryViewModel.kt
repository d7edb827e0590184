package live.alist.mpv.musicml.viewmodel

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import live.alist.mpv.R
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.localdata.converter.StringListTypeConverter
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.library.XyLibrary

/**
 * The choice of the media libraries of a connection: "all" (id [ALL_LIBRARIES]) first, then the
 * libraries the server of the connection in use has. The choice is saved with the connection.
 */
class SelectLibraryViewModel(
    private val connectionId: Long,
    libraryIds: List<String>?,
    private val dataSourceManager: DataSourceManager,
    private val db: DatabaseClient,
) : ViewModel() {
    /** The libraries to choose from; the name of the first is a string resource id. */
    var libraryList by mutableStateOf(listOf(XyLibrary(ALL_LIBRARIES, "", connectionId, R.string.all_media_libraries.toString())))
        private set

    /** The chosen libraries; [ALL_LIBRARIES] when none is chosen. */
    var libraryIds by mutableStateOf(libraryIds.orEmpty().ifEmpty { listOf(ALL_LIBRARIES) })
        private set

    init {
        val server = dataSourceManager.dataSourceServer
        if (server != null && dataSourceManager.getConnectionId() == connectionId) viewModelScope.launch {
            try {
                libraryList = libraryList.take(1) + server.getLibraries()
            } catch (e: Exception) {
                Log.e("SelectLibraryViewModel", "libraries failed", e)
            }
        }
    }

    /** Chooses the library [id] ([ALL_LIBRARIES]: all), saves it and has the data source read it. */
    suspend fun updateLibraryId(id: String) {
        val chosen = if (id == ALL_LIBRARIES) emptyList() else listOf(id)
        db.connectionConfigDao.updateLibraryId(StringListTypeConverter().listToString(chosen), connectionId)
        libraryIds = chosen.ifEmpty { listOf(ALL_LIBRARIES) }
        if (dataSourceManager.getConnectionId() == connectionId) dataSourceManager.dataSourceServer?.updateLibraryIds(chosen)
    }

    companion object {
        const val ALL_LIBRARIES = "-1"
    }
}
