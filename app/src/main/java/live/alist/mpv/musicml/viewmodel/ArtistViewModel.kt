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
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.artist.XyArtist

/**
 * The artist grid.
 */
class ArtistViewModel(
    private val dataSourceManager: DataSourceManager,
    private val db: DatabaseClient,
    val backgroundConfig: BackgroundConfig,
) : ViewModel() {
    /** The filter of the grid: favourite artists only when isFavorite is true. */
    data class SortBy(val isFavorite: Boolean? = null)

    private val _sortBy = MutableStateFlow(SortBy())
    val sortBy: StateFlow<SortBy> = _sortBy.asStateFlow()
    val ifFavorite: Boolean? get() = _sortBy.value.isFavorite

    private var allArtists: List<XyArtist> = emptyList()
    private val _artistList = MutableStateFlow<List<XyArtist>>(emptyList())
    /** The artists shown, sorted by index letter. */
    val artistList: StateFlow<List<XyArtist>> = _artistList.asStateFlow()

    /** The index letters the shown artists start with, for the index bar. */
    val selectArtistChars: List<Char> get() = _artistList.value.map { it.selectChat.first().uppercaseChar() }.distinct()

    init {
        refresh()
    }

    /** Reads the artists of the server again. */
    fun refresh() {
        val server = dataSourceManager.dataSourceServer ?: return
        viewModelScope.launch {
            try {
                allArtists = server.getArtists()
                filter()
            } catch (e: Exception) {
                Log.e("ArtistViewModel", "artists failed", e)
            }
        }
    }

    /** Shows favourite artists only ([isFavorite] true) or all (null). */
    fun setFavoriteFilterData(isFavorite: Boolean?) {
        _sortBy.value = _sortBy.value.copy(isFavorite = isFavorite)
        filter()
    }

    /** The position of the first shown artist under the index letter [selectChat], 0 if none. */
    fun selectIndexBySelectChat(selectChat: String): Int =
        _artistList.value.indexOfFirst { it.selectChat == selectChat }.coerceAtLeast(0)

    private fun filter() {
        _artistList.value = allArtists.filter { _sortBy.value.isFavorite != true || it.ifFavorite }
    }
}
