/*
 * Supplies fixed composable lambdas for a search screen: clear and search icons, a sub text, a
 * back icon, a loading list item and three section header rows. Each header row passes its label
 * lambda to XyRow, so the row and its label are both stored instances.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import live.alist.mpv.R
import live.alist.mpv.musicml.ui.components.LazyLoadingAndStatus
import live.alist.mpv.musicml.ui.xy.XyRow
import live.alist.mpv.musicml.ui.xy.XyText
import live.alist.mpv.musicml.ui.xy.XyTextSub

/** 节省重组性能之参数文件 **/
object SearchScreenSingletons {

    /**
     * This icon and the search icon take their tint from the current MaterialTheme color scheme,
     * so their color changes with it.
     */
    val clearIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Clear,
            contentDescription = stringResource(R.string.clear),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    val searchAlbumArtistSub: @Composable () -> Unit = { XyTextSub(text = stringResource(R.string.search_music_album_artist)) }

    val searchBoxIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = stringResource(R.string.search_box_icon),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    val returnHomeIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Default.ArrowBack, contentDescription = stringResource(R.string.return_home))
    }

    /**
     * The LazyItemScope receiver lets this be passed directly as item content in a lazy list. It
     * shows the localized loading text.
     */
    val loadingStatus: @Composable LazyItemScope.() -> Unit = {
        LazyLoadingAndStatus(stringResource(R.string.loading), true)
    }
    val artistLabel: @Composable RowScope.() -> Unit = { XyText(text = stringResource(R.string.artist)) }
    /**
     * The label is read from the object when the row composes, so every row call uses the same
     * stored label instance.
     */
    val artistRow: @Composable LazyItemScope.() -> Unit = { XyRow(label = artistLabel) }

    val albumLabel: @Composable RowScope.() -> Unit = { XyText(text = stringResource(R.string.album)) }
    val albumRow: @Composable LazyItemScope.() -> Unit = { XyRow(label = albumLabel) }

    val musicLabel: @Composable RowScope.() -> Unit = { XyText(text = stringResource(R.string.music)) }
    val musicRow: @Composable LazyItemScope.() -> Unit = { XyRow(label = musicLabel) }

}
