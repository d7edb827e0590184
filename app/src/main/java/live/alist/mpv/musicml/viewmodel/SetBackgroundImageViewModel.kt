package live.alist.mpv.musicml.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import live.alist.mpv.musicml.config.BackgroundConfig

/**
 * The background image setting.
 */
class SetBackgroundImageViewModel(
    val backgroundConfig: BackgroundConfig,
) : ViewModel() {
    /** Saves [uri] as the background image of the music client's screens; null removes it. */
    fun updateBackgroundImageUri(uri: Uri?) {
        viewModelScope.launch { backgroundConfig.updateBackgroundImage(uri?.toString()) }
    }
}
