/*
 * Supplies fixed composable content for the network connection card: two icons (edit and delete)
 * and four button bodies (disconnect, connect, connecting and browse), the latter as RowScope
 * lambdas that lay out an icon or spinner followed by a label. Each lambda is a val on an object,
 * so it is created once on first access and the same instance is passed to every caller instead of
 * a new lambda being built on each recomposition. None of them holds state. String and color
 * lookups happen only when a lambda is invoked inside a composition, so the text follows the
 * current locale and the colors follow the surrounding MaterialTheme.
 */
package live.alist.mpv.ui.browser.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.LinkOff
import androidx.compose.material3.CircularProgressIndicator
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
 * Shared composable lambdas used by NetworkConnectionCard.
 */
object `ComposableSingletons$NetworkConnectionCardKt` {

    // Edit icon
    internal val `lambda$_1588736136`: @Composable () -> Unit = {
        Icon(
            Icons.Default.Edit,
            contentDescription = stringResource(id = R.string.network_connection_card_edit_desc),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    // Delete icon
    internal val `lambda$_1834722207`: @Composable () -> Unit = {
        Icon(
            Icons.Default.Delete,
            contentDescription = stringResource(id = R.string.network_connection_card_delete_desc),
            tint = MaterialTheme.colorScheme.error
        )
    }

    // Disconnect button content
    internal val `lambda$_353053772`: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.LinkOff, contentDescription = null, modifier = Modifier.padding(end = 8.dp))
        Text(stringResource(id = R.string.network_connection_card_disconnect_label))
    }

    // Connect button content
    internal val `lambda$_986059761`: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Link, contentDescription = null, modifier = Modifier.padding(end = 8.dp))
        Text(stringResource(id = R.string.network_connection_card_connect_label))
    }

    // Loading indicator and label for connecting state
    internal val `lambda$1409566136`: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The enclosing Row puts an 8dp gap between the spinner and its label and centers the
            // pair horizontally. The 16dp size and 2dp stroke keep the spinner close to text
            // height, and its onSurface color at 0.38 alpha matches the label below so both read
            // as dimmed.
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                strokeWidth = 2.dp,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
            )
            // This label uses the same 0.38 alpha as the spinner, so the text and the indicator
            // fade to the same degree.
            Text(
                stringResource(id = R.string.network_connection_card_connecting_label),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
            )
        }
    }

    // Browse button content
    internal val `lambda$1852054475`: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.FolderOpen, contentDescription = null, modifier = Modifier.padding(end = 8.dp))
        Text(stringResource(id = R.string.network_connection_card_browse_label))
    }
}
