package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.MenuOpen
import androidx.compose.material.icons.automirrored.rounded.Sort
import androidx.compose.material.icons.rounded.CalendarToday
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import live.alist.mpv.R

/**
 * The description comes from a string resource, so screen readers announce this icon as opening
 * the sort and filter menu.
 */
internal val `lambda-428831601`: @Composable () -> Unit = @Composable {
    androidx.compose.material3.Icon(imageVector = Icons.AutoMirrored.Rounded.MenuOpen, contentDescription = androidx.compose.ui.res.stringResource(R.string.open_sort_and_filter_menu))
}
/**
 * The RowScope receiver matches slots typed RowScope.() -> Unit, such as Material 3 button
 * content.
 */
internal val `lambda-1830614710`: @Composable RowScope.() -> Unit = @Composable {
    androidx.compose.material3.Text(text = androidx.compose.ui.res.stringResource(R.string.confirm))
}
internal val `lambda-1205867142`: @Composable RowScope.() -> Unit = @Composable {
    androidx.compose.material3.Text(text = androidx.compose.ui.res.stringResource(R.string.cancel))
}
internal val `lambda-1811675567`: @Composable RowScope.() -> Unit = @Composable {
    androidx.compose.material3.Text(text = androidx.compose.ui.res.stringResource(R.string.confirm))
}
internal val `lambda-696546175`: @Composable RowScope.() -> Unit = @Composable {
    androidx.compose.material3.Text(text = androidx.compose.ui.res.stringResource(R.string.cancel))
}
/**
 * This uses the same icon and description as the next value, so both are announced as the year
 * filter.
 */
internal val `lambda-1131600914`: @Composable () -> Unit = @Composable {
    androidx.compose.material3.Icon(imageVector = Icons.Rounded.CalendarToday, contentDescription = androidx.compose.ui.res.stringResource(R.string.year_filter))
}
internal val `lambda-1452581715`: @Composable () -> Unit = @Composable {
    androidx.compose.material3.Icon(imageVector = Icons.Rounded.CalendarToday, contentDescription = androidx.compose.ui.res.stringResource(R.string.year_filter))
}
/**
 * This close icon clears the filters, and its description says so rather than just "close".
 */
internal val `lambda-489639312`: @Composable () -> Unit = @Composable {
    androidx.compose.material3.Icon(imageVector = Icons.Rounded.Close, contentDescription = androidx.compose.ui.res.stringResource(R.string.clear_filters))
}
internal val `lambda-810620113`: @Composable () -> Unit = @Composable {
    androidx.compose.material3.Icon(imageVector = Icons.AutoMirrored.Rounded.Sort, contentDescription = androidx.compose.ui.res.stringResource(R.string.sort_method))
}
