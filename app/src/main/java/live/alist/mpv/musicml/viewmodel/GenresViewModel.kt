/*
 * Loads the server's genre list once, at construction, into a StateFlow that starts empty.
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
import live.alist.mpv.musicml.localdata.data.genre.XyGenre

/**
 * The genre list.
 */
class GenresViewModel(
    private val dataSourceManager: DataSourceManager,
    val backgroundConfig: BackgroundConfig,
) : ViewModel() {
    private val _genresPage = MutableStateFlow<List<XyGenre>>(emptyList())
    /** The genres of the server. */
    val genresPage: StateFlow<List<XyGenre>> = _genresPage.asStateFlow()

    init {
        val server = dataSourceManager.dataSourceServer
        // The server is taken at construction. Without one, or when the fetch throws (only
        // logged), the list stays empty for this view model's life.
        if (server != null) viewModelScope.launch {
            try {
                _genresPage.value = server.getGenres()
            } catch (e: Exception) {
                Log.e("GenresViewModel", "genres failed", e)
            }
        }
    }
}
