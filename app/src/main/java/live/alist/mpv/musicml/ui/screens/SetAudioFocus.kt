/*
 * Stores the audio focus setting through the view model's settings manager.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.viewmodel.SettingsViewModel

suspend fun setAudioFocus(settingsViewModel: SettingsViewModel, bol: Boolean) {
    settingsViewModel.settingsManager.setIfHandleAudioFocus(bol)
}
