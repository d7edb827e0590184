/*
 * Loads the albums of genre genresName from the data source in use into a StateFlow, once, at
 * construction.
 */
package live.alist.mpv.musicml.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.localdata.data.album.XyAlbum

/**
 * The albums of a genre.
 */
class GenresInfoViewModel(
    val genresName: String,
    private val dataSourceManager: DataSourceManager,
    val backgroundConfig: BackgroundConfig,
) : ViewModel() {
    private val _albumList = MutableStateFlow<List<XyAlbum>>(emptyList())
    /** The albums of the genre. */
    val albumList: StateFlow<List<XyAlbum>> = _albumList.asStateFlow()

    init {
        val server = dataSourceManager.dataSourceServer
        // With no data source at construction, nothing is loaded and the list stays empty; nothing
        // in this class retries later.
        if (server != null) viewModelScope.launch {
            try {
                // The genre name is passed as the genre id; a failure is only logged and leaves
                // the empty list.
                _albumList.value = server.getAlbumListByGenreId(genresName)
            } catch (e: Exception) {
                Log.e("GenresInfoViewModel", "albums of $genresName failed", e)
            }
        }
    }
}
