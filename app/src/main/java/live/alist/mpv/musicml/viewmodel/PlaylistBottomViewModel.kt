package live.alist.mpv.musicml.viewmodel

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.localdata.data.album.XyAlbum

/**
 * The add-to-playlist sheet.
 */
class PlaylistBottomViewModel(
    val dataSourceManager: DataSourceManager,
    private val backgroundConfig: BackgroundConfig,
) : ViewModel() {

    /** Whether a data source is chosen, so that its playlists can be read. */
    var isInit by mutableStateOf(false)
        private set

    /** The user's playlists on the server, as [getServerPlaylists] last read them. */
    var playlists by mutableStateOf<List<XyAlbum>>(emptyList())
        private set

    init {
        viewModelScope.launch {
            dataSourceManager.getDataSourceServerFlow().collect { isInit = it != null }
        }
    }

    /**
     * Reads the user's playlists from the data source. The list is set on the main thread: the
     * caller may resume on the request's thread, and the sheet's list must not change mid-layout.
     */
    suspend fun getServerPlaylists() {
        val server = dataSourceManager.dataSourceServer ?: return
        try {
            val list = server.getPlaylists()
            withContext(Dispatchers.Main.immediate) { playlists = list }
        } catch (e: Exception) {
            Log.e("PlaylistBottomViewModel", "playlists failed", e)
        }
    }
}
