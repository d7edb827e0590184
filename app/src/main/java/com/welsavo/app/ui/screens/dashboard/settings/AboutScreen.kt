package com.welsavo.app.ui.screens.dashboard.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R

/** The client's name, tagline and the installed version. */
@Composable
fun AboutScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val version = remember {
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull().orEmpty()
    }
    SettingsScaffold(stringResource(R.string.welsavo_settings_about), onBack) {
        SettingsSection {
            SettingsLinkItem(Icons.Filled.Info, stringResource(R.string.welsavo_app_name), onClick = {}, subtitle = stringResource(R.string.welsavo_tagline))
            SettingsDivider()
            SettingsLinkItem(Icons.Filled.Info, stringResource(R.string.welsavo_settings_version), onClick = {}, subtitle = version)
        }
    }
}
