/*
 * Holds two composable lambdas for the settings dialog's top bar: a bold title read from string
 * resources in the theme's titleLarge style, and a back-arrow icon. Being fields of an object,
 * each lambda is built once and reused.
 */
package com.cyveDex.ui.main.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import live.alist.mpv.R

internal object ComposableSingletonsSettingsDialog {
    internal val settingsTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.title_settings),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
    }

    /**
     * The auto-mirrored arrow flips in right-to-left layouts; its content description is a fixed
     * string, not a resource.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back"
        )
    }
}
