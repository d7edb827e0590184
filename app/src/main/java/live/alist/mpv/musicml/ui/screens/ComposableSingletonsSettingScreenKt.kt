/*
 * Holds two composable lambdas for a settings top bar: the localized settings title drawn through
 * TopAppBarTitle, and a back-arrow icon described by the localized return-home text.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R
import live.alist.mpv.musicml.ui.components.TopAppBarTitle

/**
 * Declared var, so code in this module can swap either lambda before it is composed.
 */
@JvmField
internal var settingsTitle: @Composable () -> Unit = { TopAppBarTitle(stringResource(R.string.settings)) }

@JvmField
internal var settingsReturnHomeIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.return_home)) }
