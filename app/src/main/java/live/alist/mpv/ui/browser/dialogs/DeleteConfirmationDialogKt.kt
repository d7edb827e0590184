/*
 * Holds the text for a delete confirmation dialog's two buttons as composable lambdas in a
 * companion object, so each lambda is created once and reused. Both read their labels from string
 * resources, and the RowScope receiver matches the content slot of Material3 buttons.
 */
package live.alist.mpv.ui.browser.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import live.alist.mpv.R

/**
 * Button contents for the delete confirmation dialog.
 */
internal class DeleteConfirmationDialogKt {
  companion object {
    /**
     * Bold weight sets the delete label apart from the medium-weight cancel label below.
     */
    internal val confirmButton: @Composable (RowScope.() -> Unit) = {
            Text(
                text = stringResource(id = R.string.delete_confirmation_delete_button),
                fontWeight = FontWeight.Bold,
            )
        }

    internal val dismissButton: @Composable (RowScope.() -> Unit) = {
            Text(
                text = stringResource(id = R.string.delete_confirmation_cancel_button),
                fontWeight = FontWeight.Medium,
            )
        }
  }
}
