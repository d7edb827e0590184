/*
 * Holds a reusable composable lambda that shows the localized empty-search-history message as one
 * small-title line, cut with an ellipsis if it runs too long.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.runtime.Composable
import live.alist.mpv.R

internal val noSearchHistoryText: @Composable () -> Unit = @Composable {
    androidx.compose.material3.Text(text = androidx.compose.ui.res.stringResource(R.string.no_search_history), overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis, maxLines = 1, style = androidx.compose.material3.MaterialTheme.typography.titleSmall)
}
