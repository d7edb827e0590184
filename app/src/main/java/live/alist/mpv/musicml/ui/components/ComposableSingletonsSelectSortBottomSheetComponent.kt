/*
 * Predefined composable lambdas supply the icons and button labels for a sort-and-filter bottom
 * sheet, so callers can pass them as slot content instead of building them inline. Each icon takes
 * its content description from a string resource, which screen readers announce.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.MenuOpen
import androidx.compose.material.icons.automirrored.rounded.Sort
import androidx.compose.material.icons.rounded.CalendarToday
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import live.alist.mpv.R

internal val sortFilterMenuIcon: @Composable () -> Unit = @Composable {
    androidx.compose.material3.Icon(imageVector = Icons.AutoMirrored.Rounded.MenuOpen, contentDescription = androidx.compose.ui.res.stringResource(R.string.open_sort_and_filter_menu))
}
/**
 * The RowScope receiver matches the content slot of Material 3 buttons, so these label lambdas can
 * be passed straight in as a button's content.
 */
internal val confirmButtonText: @Composable RowScope.() -> Unit = @Composable {
    androidx.compose.material3.Text(text = androidx.compose.ui.res.stringResource(R.string.confirm))
}
internal val cancelButtonText: @Composable RowScope.() -> Unit = @Composable {
    androidx.compose.material3.Text(text = androidx.compose.ui.res.stringResource(R.string.cancel))
}
/**
 * Renders the same confirm string as confirmButtonText, held as a separate value; the cancel
 * lambda below mirrors cancelButtonText the same way.
 */
internal val otherConfirmButtonText: @Composable RowScope.() -> Unit = @Composable {
    androidx.compose.material3.Text(text = androidx.compose.ui.res.stringResource(R.string.confirm))
}
internal val otherCancelButtonText: @Composable RowScope.() -> Unit = @Composable {
    androidx.compose.material3.Text(text = androidx.compose.ui.res.stringResource(R.string.cancel))
}
internal val yearFilterIcon: @Composable () -> Unit = @Composable {
    androidx.compose.material3.Icon(imageVector = Icons.Rounded.CalendarToday, contentDescription = androidx.compose.ui.res.stringResource(R.string.year_filter))
}
/**
 * Uses the same calendar icon and year_filter description as yearFilterIcon, so both year controls
 * read identically to screen readers.
 */
internal val yearRangeFilterIcon: @Composable () -> Unit = @Composable {
    androidx.compose.material3.Icon(imageVector = Icons.Rounded.CalendarToday, contentDescription = androidx.compose.ui.res.stringResource(R.string.year_filter))
}
internal val clearFiltersIcon: @Composable () -> Unit = @Composable {
    androidx.compose.material3.Icon(imageVector = Icons.Rounded.Close, contentDescription = androidx.compose.ui.res.stringResource(R.string.clear_filters))
}
/**
 * The auto-mirrored sort icon flips in right-to-left layouts, as the menu icon at the top does.
 */
internal val sortMethodIcon: @Composable () -> Unit = @Composable {
    androidx.compose.material3.Icon(imageVector = Icons.AutoMirrored.Rounded.Sort, contentDescription = androidx.compose.ui.res.stringResource(R.string.sort_method))
}
