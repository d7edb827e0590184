/*
 * Holds the fixed text of the edit connection dialog as composable lambdas in a companion object:
 * the two button labels, the title, and the labels and placeholders for the name, protocol, host,
 * port, path, username and password fields. Every string comes from resources, so stringResource
 * resolves it for the current configuration each time the lambda composes. The button lambdas take
 * a RowScope receiver to fit button content slots, while the title and field lambdas take none.
 */
package live.alist.mpv.ui.browser.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import live.alist.mpv.R

/**
 * Title, button, label and placeholder contents for the edit connection dialog.
 * Field labels and placeholders are kept to a single, ellipsized line.
 */
internal class EditConnectionDialogKt {
  companion object {
    /**
     * SemiBold on save, against Medium on cancel, gives the confirming action slightly more
     * weight.
     */
    internal val confirmButton: @Composable (RowScope.() -> Unit) = {
            Text(
                text = stringResource(id = R.string.network_connection_save_button),
                fontWeight = FontWeight.SemiBold,
            )
        }

    internal val dismissButton: @Composable (RowScope.() -> Unit) = {
            Text(
                text = stringResource(id = R.string.network_connection_cancel_button),
                fontWeight = FontWeight.Medium,
            )
        }

    /**
     * The headlineSmall style sets the size, and the explicit Medium weight overrides the style's
     * own weight.
     */
    internal val title: @Composable (() -> Unit) = {
            Text(
                text = stringResource(id = R.string.network_connection_edit_title),
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Medium,
            )
        }

    /**
     * maxLines = 1 with an ellipsis stops a long label from wrapping and making the field taller.
     * label through label6 and both placeholders follow this same pattern and differ only in the
     * resource they read.
     */
    internal val label: @Composable () -> Unit = { Text(text = stringResource(id = R.string.network_connection_name_label), maxLines = 1, overflow = TextOverflow.Ellipsis) }

    internal val label1: @Composable () -> Unit = { Text(text = stringResource(id = R.string.network_connection_protocol_label), maxLines = 1, overflow = TextOverflow.Ellipsis) }

    internal val label2: @Composable () -> Unit = { Text(text = stringResource(id = R.string.network_connection_host_label), maxLines = 1, overflow = TextOverflow.Ellipsis) }

    internal val placeholder: @Composable () -> Unit = { Text(text = stringResource(id = R.string.network_connection_host_placeholder), maxLines = 1, overflow = TextOverflow.Ellipsis) }

    internal val label3: @Composable () -> Unit = { Text(text = stringResource(id = R.string.network_connection_port_label), maxLines = 1, overflow = TextOverflow.Ellipsis) }

    internal val label4: @Composable () -> Unit = { Text(text = stringResource(id = R.string.network_connection_path_label), maxLines = 1, overflow = TextOverflow.Ellipsis) }

    internal val placeholder1: @Composable () -> Unit = { Text(text = stringResource(id = R.string.network_connection_path_placeholder), maxLines = 1, overflow = TextOverflow.Ellipsis) }

    internal val label5: @Composable () -> Unit = { Text(text = stringResource(id = R.string.network_connection_username_label), maxLines = 1, overflow = TextOverflow.Ellipsis) }

    internal val label6: @Composable () -> Unit = { Text(text = stringResource(id = R.string.network_connection_password_label), maxLines = 1, overflow = TextOverflow.Ellipsis) }
  }
}
