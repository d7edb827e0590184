/*
 * Holds the memory management screen's fixed composable fragments as lambdas stored once in an
 * object, so every call site passes the same instance instead of building a new lambda on each
 * recomposition. Each lambda calls stringResource when it runs, so its text follows the current
 * configuration.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import androidx.compose.ui.res.stringResource

import live.alist.mpv.R
import live.alist.mpv.musicml.ui.components.AlertDialogObject
import live.alist.mpv.ui.preferences.PreferenceSectionHeader

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsMemoryManagementScreen {
    /**
     * The LazyItemScope receiver lets this be passed directly as item content in a lazy list.
     */
    @JvmField
    val storageManagementHeader: @Composable LazyItemScope.() -> Unit = {
        PreferenceSectionHeader(text = stringResource(id = R.string.storage_management))
    }

    /**
     * Takes an AlertDialogObject but never reads it, so the message is the same whatever is
     * passed.
     */
    @JvmField
    val confirmDeleteText: @Composable (AlertDialogObject) -> Unit = {
        Text(
            text = stringResource(id = R.string.confirm_delete_database),
            style = MaterialTheme.typography.bodySmall,
        )
    }

    @JvmField
    val clearText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.clear))
    }

    /**
     * The colour, style and ExtraBold weight are fixed here rather than by the caller, so every
     * use renders the same heading.
     */
    @JvmField
    val storageManagementTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.storage_management),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.ExtraBold,
        )
    }

    @JvmField
    val returnSettingIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
            contentDescription = stringResource(id = R.string.return_setting_screen),
            tint = MaterialTheme.colorScheme.secondary,
        )
    }
}
