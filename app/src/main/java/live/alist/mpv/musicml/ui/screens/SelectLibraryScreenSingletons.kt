/*
 * Supplies fixed composable lambdas for the media library selection top bar: a title and a
 * back-arrow icon. Each is built once with the object and reused across recompositions.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import live.alist.mpv.R
import live.alist.mpv.musicml.ui.components.TopAppBarTitle

/** 节省重组性能之参数文件 **/
object SelectLibraryScreenSingletons {

    /**
     * The text is looked up when the lambda runs, so it follows the current locale.
     */
    val mediaLibrarySelectionTitle: @Composable () -> Unit =
        { TopAppBarTitle(stringResource(R.string.media_library_selection)) }

    val backToConnectionInfoIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Default.ArrowBack, contentDescription = stringResource(R.string.back_to_connection_info),
        )
    }
}
