package live.alist.mpv.musicml.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import live.alist.mpv.musicml.viewmodel.SettingsViewModel

suspend fun setConcurrentDownloadsToThree(model: SettingsViewModel, context: Context, showMaxConcurrentDownloads: MutableState<Boolean>) {
    // Close the selection dialog before applying the new limit
    showMaxConcurrentDownloads.value = false
    // Fixed limit of 3; the dialog stays closed even if this call throws.
    model.setMaxConcurrentDownloads(3, context)
}
