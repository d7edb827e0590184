package com.welsavo.app.ui.screens.dashboard.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R

/** The dashboard's settings tab: one entry per settings page; [onOpen] gets the page's route. */
@Composable
fun DashboardSettings(onOpen: (String) -> Unit) {
    SettingsScaffold(stringResource(R.string.settings), onBack = null) {
        SettingsSection {
            SettingsLinkItem(Icons.Filled.PlayCircle, stringResource(R.string.welsavo_settings_player), { onOpen("player_settings") })
            SettingsDivider()
            SettingsLinkItem(Icons.Filled.Subtitles, stringResource(R.string.subtitle_settings_title), { onOpen("subtitle_settings") })
            SettingsDivider()
            SettingsLinkItem(Icons.Filled.Download, stringResource(R.string.welsavo_settings_downloads), { onOpen("downloads") })
            SettingsDivider()
            SettingsLinkItem(Icons.Filled.Storage, stringResource(R.string.welsavo_settings_cache), { onOpen("cache_settings") })
            SettingsDivider()
            SettingsLinkItem(Icons.Filled.Info, stringResource(R.string.welsavo_settings_about), { onOpen("about") })
        }
    }
}
