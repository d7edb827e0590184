/*
 * Stores the album history setting through the view model's settings manager.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.viewmodel.SettingsViewModel

suspend fun setAlbumHistory(settingsViewModel: SettingsViewModel, bol: Boolean) {
    settingsViewModel.settingsManager.setIfEnableAlbumHistory(bol)
}
