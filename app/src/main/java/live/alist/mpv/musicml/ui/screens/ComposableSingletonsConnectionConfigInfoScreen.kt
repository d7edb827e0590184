/*
 * Provides the back-arrow icon and the connection info title for a top bar as shared composable
 * lambdas; both labels come from string resources at composition time.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R
import live.alist.mpv.musicml.ui.components.TopAppBarTitle

internal object ComposableSingletonsConnectionConfigInfoScreen {
    /**
     * The content description gives screen readers a back label, and the arrow mirrors in
     * right-to-left layouts.
     */
    val backIcon: @Composable () -> Unit = {
         Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
    }

    val connectionInfoTitle: @Composable () -> Unit = {
         TopAppBarTitle(stringResource(R.string.connection_info))
    }
}
