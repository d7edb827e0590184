package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoFixHigh
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R

/**
 * Holds the composable lambdas of the Xunlei subtitle download sheet that capture no state.
 *
 * These lambdas are created once and stored here so they are shared across recompositions
 * (i.e., they only contain the composable body logic, not the state).
 */
internal object ComposableSingletonsXunleiSubtitleDownloadSheet {
    /** Lambda 1 — `{ Text(stringResource(R.string.pref_subtitles_search_online)) }`. */
    internal val `lambda$searchOnlineText` = @Composable {
        // stringResource is resolved on each composition, so the label follows locale changes even
        // though this lambda is shared.
        Text(stringResource(R.string.pref_subtitles_search_online))
    }

    /** Lambda 2 — `{ Icon(...) }` for the close icon. */
    internal val `lambda$closeIcon` = @Composable {
        // There is no description here, so the close button holding this icon must provide one.
        Icon(
            Icons.Filled.Close,
            contentDescription = null,
        )
    }

    /** Lambda 3 — `{ Icon(...) }` for the search icon, tinted with the primary color. */
    internal val `lambda$searchIcon` = @Composable {
        // The tint replaces the default content color. The primary color is read when the lambda
        // runs, so it tracks theme switches.
        Icon(
            Icons.Filled.Search,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
        )
    }

    /** Lambda 4 — `{ Icon(...) }` for the auto-fix icon, tinted with the primary color. */
    internal val `lambda$autoFixHighIcon` = @Composable {
        Icon(
            Icons.Filled.AutoFixHigh,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
        )
    }
}
