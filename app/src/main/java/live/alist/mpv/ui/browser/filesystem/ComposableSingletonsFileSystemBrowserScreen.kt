/*
 * Holds the browser screen's fixed composable lambdas (icons, labels, a tooltip and empty slots)
 * as values on a single object, so each lambda is built once and the same instance is passed on
 * every recomposition. Text and searchable icons resolve their strings through stringResource when
 * composed. The tooltip wraps the toggle-menu text lambda, and the toggle FAB icon reads
 * checkedProgress from its receiver scope.
 */
package live.alist.mpv.ui.browser.filesystem

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.FileOpen
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.ToggleFloatingActionButtonDefaults.animateIcon
import androidx.compose.material3.ToggleFloatingActionButtonScope
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import live.alist.mpv.R

/**
 * Composable lambdas used by the file system browser screen.
 */
object ComposableSingletonsFileSystemBrowserScreen {

    val lambdaFilesystemSearchIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.filesystem_search))
    }

    val lambdaFilesystemCancelIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Close,
            contentDescription = stringResource(R.string.filesystem_cancel)
        )
    }

    /**
     * An empty slot value for parameters that expect ColumnScope content.
     */
    val lambdaEmptyColumnContent: @Composable ColumnScope.() -> Unit = {}

    val lambdaToggleMenuText: @Composable () -> Unit = { Text("Toggle menu") }
    /**
     * The opt-in is required because PlainTooltip and TooltipScope are experimental Material3
     * APIs.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    val lambdaTooltipContent: @Composable TooltipScope.() -> Unit = {
        PlainTooltip(content = lambdaToggleMenuText)
    }

    // Switches between play and close icon as the FAB menu toggles open
    val lambdaToggleFabIcon: @Composable ToggleFloatingActionButtonScope.() -> Unit = {
        val imageVector by remember {
            // derivedStateOf lets readers recompose only when the chosen vector flips, not on
            // every frame of the progress animation.
            derivedStateOf {
                // With progress running from 0 to 1, a value of 0.3 shows PlayArrow and 0.6 shows
                // Close; the switch happens just past halfway.
                if (checkedProgress > 0.5f) Icons.Filled.Close else Icons.Filled.PlayArrow
            }
        }
        Icon(
            imageVector = imageVector,
            contentDescription = null,
            modifier = Modifier.animateIcon({ checkedProgress })
        )
    }

    /**
     * These icons pass a null content description, so accessibility services treat them as
     * decorative.
     */
    val lambdaUriLinkIcon: @Composable () -> Unit = { Icon(Icons.Filled.Link, contentDescription = null) }
    val lambdaPlayLinkText: @Composable () -> Unit = { Text(stringResource(R.string.media_action_fab_play_link)) }
    val lambdaOpenFileText: @Composable () -> Unit = { Text(stringResource(R.string.media_action_fab_open_file)) }
    val lambdaFileOpenIcon: @Composable () -> Unit = { Icon(Icons.Filled.FileOpen, contentDescription = null) }
    val lambdaHistoryIcon: @Composable () -> Unit = { Icon(Icons.Filled.History, contentDescription = null) }
    val lambdaRecentlyPlayedTitleText: @Composable () -> Unit = { Text(stringResource(R.string.recently_played_title)) }
    /**
     * Two separate empty lambdas, each a distinct instance.
     */
    val lambdaEmptyContent: @Composable () -> Unit = { }
    val lambdaEmptyContentSecond: @Composable () -> Unit = { }
}
