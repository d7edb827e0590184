/*
 * Holds fixed composable content for the folders preferences screen as top-level lambda values:
 * icons, button labels, dialog title and message, and selection-menu entries. Each value is
 * created once when the file's values are initialized, so every caller passes the same lambda
 * instance rather than building a new one on each recomposition. Labels are read with
 * stringResource while composing, so they follow the current locale and configuration. Values
 * typed with a RowScope or ColumnScope receiver can only be passed to slots that supply that
 * scope.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.outlined.RemoveCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import live.alist.mpv.R

/**
 * The clear-all icon is fixed at 28 dp and tinted with the theme's error colour. Its content
 * description gives screen readers the action name.
 */
internal val clearAllIcon: @Composable () -> Unit =
        {
            Icon(imageVector = Icons.Default.Clear, contentDescription = stringResource(R.string.pref_folders_clear_all), modifier = Modifier.size(size = 28.dp), tint = MaterialTheme.colorScheme.error)
        }

/**
 * Needs a ColumnScope receiver, so it can only fill a slot that provides one. The row fills the
 * width and centres the icon and label inside 16 dp of padding.
 */
internal val addFolderContent: @Composable ColumnScope.() -> Unit =
        {
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(all = 16.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                // A null description leaves the icon to screen readers as decoration, since the
                // label beside it names the action.
                Icon(imageVector = Icons.Default.Folder, contentDescription = null, tint = MaterialTheme.colorScheme.onPrimaryContainer)
                // A Spacer with no size but 8 dp of padding on every side takes up 16 × 16 dp,
                // which puts a 16 dp gap between the icon and the text.
                Spacer(modifier = Modifier.padding(all = 8.dp))
                Text(text = stringResource(R.string.pref_folders_add_folder), color = MaterialTheme.colorScheme.onPrimaryContainer, style = MaterialTheme.typography.titleMedium)
            }
        }

internal val confirmButtonText: @Composable RowScope.() -> Unit =
            {
                Text(text = stringResource(R.string.generic_confirm))
            }

/**
 * Shows the same generic cancel text as cancelButtonText but is kept as its own value for the
 * clear-all dialog.
 */
internal val clearAllCancelButtonText: @Composable RowScope.() -> Unit =
            {
                Text(text = stringResource(R.string.generic_cancel))
            }

internal val clearAllConfirmTitle: @Composable () -> Unit =
            {
                Text(text = stringResource(R.string.pref_folders_clear_all_confirm_title))
            }

internal val clearAllConfirmMessage: @Composable () -> Unit =
            {
                Text(text = stringResource(R.string.pref_folders_clear_all_confirm_message))
            }

/**
 * Tinted with the theme's error colour like the clear-all icon, which marks removal as a
 * destructive action.
 */
internal val removeFolderIcon: @Composable () -> Unit =
        {
            Icon(imageVector = Icons.Outlined.RemoveCircle, contentDescription = stringResource(R.string.delete), tint = MaterialTheme.colorScheme.error)
        }

internal val okButtonText: @Composable RowScope.() -> Unit =
            {
                Text(text = stringResource(R.string.generic_ok))
            }

internal val cancelButtonText: @Composable RowScope.() -> Unit =
            {
                Text(text = stringResource(R.string.generic_cancel))
            }

/**
 * Takes no receiver, unlike the button labels, so it fits any plain composable slot.
 */
internal val selectAllText: @Composable () -> Unit =
                    {
                        Text(text = stringResource(R.string.select_all))
                    }

internal val invertSelectionText: @Composable () -> Unit =
                    {
                        Text(text = stringResource(R.string.invert_selection))
                    }

internal val deselectAllText: @Composable () -> Unit =
                    {
                        Text(text = stringResource(R.string.deselect_all))
                    }
