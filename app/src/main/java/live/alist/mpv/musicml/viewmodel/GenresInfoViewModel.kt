package live.alist.mpv.musicml.viewmodel

import androidx.lifecycle.ViewModel
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.config.BackgroundConfig

/**
 * The albums of a genre.
 */
class GenresInfoViewModel(
    private val genresName: String,
    private val dataSourceManager: DataSourceManager,
    private val backgroundConfig: BackgroundConfig,
) : ViewModel()
