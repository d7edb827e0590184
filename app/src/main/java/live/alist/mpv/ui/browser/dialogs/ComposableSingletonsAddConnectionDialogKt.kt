package live.alist.mpv.ui.browser.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import live.alist.mpv.R

/** Composable lambdas used by the add-connection dialog. */
object `ComposableSingletons$AddConnectionDialogKt` {
    // Lambda #1
    internal val `lambda$-1344597758`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.network_connection_save_button),
            fontWeight = FontWeight.SemiBold,
        )
    }

    // Lambda #2
    internal val `lambda$2058980113`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.network_connection_cancel_button),
            fontWeight = FontWeight.Medium,
        )
    }

    // Lambda #3
    internal val `lambda$-1797967082`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.network_connection_add_title),
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.headlineSmall,
        )
    }

    // Lambda #4
    internal val `lambda$963573003`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.network_connection_name_label), maxLines = 1, overflow = TextOverflow.Ellipsis)
    }

    // Lambda #5
    internal val `lambda$-17019615`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.network_connection_protocol_label), maxLines = 1, overflow = TextOverflow.Ellipsis)
    }

    // Lambda #6
    internal val `lambda$-166586585`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.network_connection_host_label), maxLines = 1, overflow = TextOverflow.Ellipsis)
    }

    // Lambda #7
    internal val `lambda$-302613882`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.network_connection_host_placeholder), maxLines = 1, overflow = TextOverflow.Ellipsis)
    }

    // Lambda #8
    internal val `lambda$-2080705150`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.network_connection_port_label), maxLines = 1, overflow = TextOverflow.Ellipsis)
    }

    // Lambda #9
    internal val `lambda$1449620729`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.network_connection_path_label), maxLines = 1, overflow = TextOverflow.Ellipsis)
    }

    // Lambda #10
    internal val `lambda$-361946472`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.network_connection_path_placeholder), maxLines = 1, overflow = TextOverflow.Ellipsis)
    }

    // Lambda #11
    internal val `lambda$1025469572`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.network_connection_username_label), maxLines = 1, overflow = TextOverflow.Ellipsis)
    }

    // Lambda #12
    internal val `lambda$260828155`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.network_connection_password_label), maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
