package live.alist.mpv.musicml.viewmodel

import androidx.lifecycle.ViewModel
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.config.BackgroundConfig

/**
 * The add-to-playlist sheet.
 */
class PlaylistBottomViewModel(
    private val dataSourceManager: DataSourceManager,
    private val backgroundConfig: BackgroundConfig,
) : ViewModel()
