/*
 * Passes the enabled flag straight to the settings model's setter and returns its result.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.viewmodel.SettingsViewModel

suspend fun applySyncPlayProgress(model: SettingsViewModel, enabled: Boolean) = model.setSyncPlayProgressEnabled(enabled)
