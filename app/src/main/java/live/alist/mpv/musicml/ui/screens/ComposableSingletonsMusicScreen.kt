/*
 * Keeps the music screen's action icons as single lambda instances inside an object, so passing
 * one to a slot does not create a new lambda on each recomposition. Each icon carries a localized
 * content description from stringResource, which accessibility services read because the icons
 * show no text.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.PlaylistAddCheck
import androidx.compose.material.icons.outlined.Shuffle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import live.alist.mpv.R

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsMusicScreen {
    @JvmField
    val openSelectionIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.PlaylistAddCheck,
            contentDescription = stringResource(R.string.open_selection_function),
        )
    }

    /**
     * ArrowBack from the AutoMirrored set is flipped in right-to-left layouts, so the arrow still
     * points toward the start edge.
     */
    @JvmField
    val returnHomeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
            contentDescription = stringResource(R.string.return_home),
        )
    }

    @JvmField
    val randomPlayIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Shuffle,
            contentDescription = stringResource(R.string.random_play),
        )
    }

    @JvmField
    val closeSelectionIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Close,
            contentDescription = stringResource(R.string.close_selection),
        )
    }
}
