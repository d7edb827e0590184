/*
 * Keeps composable lambdas in fields of one object, so each is built once and then reused. Three
 * show a localized string inside a RowScope, and one shows the copy icon.
 */
package live.alist.mpv.presentation.crash

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R

@Suppress("ObjectPropertyName")
internal object ComposableSingletonsCrashActivityKt {
    /**
     * stringResource looks up the text during composition, so it follows the current locale and
     * configuration.
     */
    internal val `lambda$778497973`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.crash_screen_restart))
    }

    internal val `lambda$1699435795`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.crash_screen_share))
    }
    /**
     * With a null content description, screen readers announce nothing for this icon.
     */
    internal val `lambda$-1905618973`: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.ContentCopy, contentDescription = null)
    }
    internal val `lambda$-1972652420`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.crash_screen_fix_crash))
    }
}
