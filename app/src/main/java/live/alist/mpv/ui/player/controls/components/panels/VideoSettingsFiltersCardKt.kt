/*
 * Holds fixed composable lambdas that draw the localized labels, icons and warning text for the
 * video filter settings card and its save-preset dialog. Each lambda is a single stored value of
 * this object, so every use shares one instance instead of creating a new one. Lambdas with a
 * RowScope receiver are button contents laid out in a row, while the plain ones fill slots such as
 * titles and field labels.
 */
package live.alist.mpv.ui.player.controls.components.panels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import live.alist.mpv.R
import live.alist.mpv.ui.theme.spacing

internal object `ComposableSingletons$VideoSettingsFiltersCardKt` {
    internal val `lambda$_1654418249`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.network_connection_save_button))
    }

    internal val `lambda$1854551157`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.generic_cancel))
    }

    internal val `lambda$1083033424`: @Composable () -> Unit = {
        Text(stringResource(R.string.video_settings_filters_save_preset_title))
    }

    internal val `lambda$_1142530401`: @Composable () -> Unit = {
        Text(stringResource(R.string.video_settings_filters_preset_name_label))
    }

    internal val `lambda$64140488`: @Composable () -> Unit = {
        Text(stringResource(R.string.video_settings_filters_preset_description_label))
    }

    // Card title; the boolean argument is not used
    internal val `lambda$81442177`: @Composable (Boolean) -> Unit = { _ ->
        Row(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)) {
            // The icon has no content description, so accessibility services skip it and read the
            // title text beside it instead.
            Icon(Icons.Default.Tune, null)
            Text(stringResource(R.string.player_sheets_filters_title))
        }
    }

    internal val `lambda$_388940294`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.generic_reset))
    }

    /**
     * The 4dp end padding keeps the save icon from touching its label within the row.
     */
    internal val `lambda$178982115`: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Save, null, Modifier.padding(end = 4.dp))
        Text(stringResource(R.string.save))
    }

    internal val `lambda$_1818784259`: @Composable () -> Unit = {
        Text(stringResource(R.string.player_sheets_filters_warning))
    }
}
