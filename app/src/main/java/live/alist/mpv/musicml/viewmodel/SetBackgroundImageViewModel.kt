package live.alist.mpv.musicml.viewmodel

import androidx.lifecycle.ViewModel
import live.alist.mpv.musicml.config.BackgroundConfig

/**
 * The background image setting.
 */
class SetBackgroundImageViewModel(
    private val backgroundConfig: BackgroundConfig,
) : ViewModel()
