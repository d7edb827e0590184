/*
 * Stores the edge download setting through the view model's settings manager.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.viewmodel.SettingsViewModel

suspend fun setEdgeDownload(settingsViewModel: SettingsViewModel, bol: Boolean) {
    settingsViewModel.settingsManager.setIfEnableEdgeDownload(bol)
}
