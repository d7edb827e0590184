/*
 * Holds reusable composable lambdas for confirm and cancel labels, bookmark name hint and rename
 * title texts, and edit and delete icons, each stored once as an object field. Strings resolve
 * during composition, so they follow the current locale.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import live.alist.mpv.R

object `ComposableSingletons$BookmarksSheetKt` {
    /**
     * The RowScope receiver lets this lambda fill row-based content slots, such as Material3
     * button content.
     */
    internal val `lambda$_602738252`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.generic_confirm))
    }

    internal val `lambda$_1470665614`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.generic_cancel))
    }

    internal val `lambda$250658898`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.player_sheets_bookmarks_name_hint))
    }

    internal val `lambda$_1202822451`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.player_sheets_bookmarks_rename_title))
    }

    /**
     * Reusing the rename title as the description lets screen readers announce the edit icon by
     * its action.
     */
    internal val `lambda$_1186398933`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = stringResource(R.string.player_sheets_bookmarks_rename_title),
        )
    }

    /**
     * The 20.dp size makes the delete icon smaller than the 24.dp Material3 default.
     */
    internal val `lambda$_1296019038`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = stringResource(R.string.player_sheets_bookmarks_delete),
            modifier = Modifier.size(size = 20.dp),
        )
    }
}
