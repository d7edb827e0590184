/*
 * Supplies the top bar title and back-arrow icon for an artist screen as fixed composable lambdas,
 * with their text taken from string resources when composed.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R
import live.alist.mpv.musicml.ui.components.TopAppBarTitle

internal object ComposableSingletonsArtistScreen {
    val artistTitle: @Composable () -> Unit = {
         TopAppBarTitle(stringResource(R.string.artist))
    }

    /**
     * The auto-mirrored arrow flips direction in right-to-left layouts.
     */
    val returnHomeIcon: @Composable () -> Unit = {
         Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.return_home)
        )
    }
}
