/*
 * Holds a file picker dialog's empty-state messages and cancel button text as composable lambdas
 * in a companion object. Unlike the other dialog text holders here, these strings are written
 * inline in English rather than read from resources.
 */
package live.alist.mpv.ui.browser.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Empty-state and button contents for the file picker dialog.
 */
internal class FilePickerDialogKt {
  companion object {
    /**
     * The LazyItemScope receiver lets each empty-state lambda be passed directly as a lazy list
     * item's content, and 16 dp of padding keeps the message away from the list edges.
     */
    internal val emptyRootContent: @Composable (LazyItemScope.() -> Unit) = {
        Text(
            text = "No storage devices found",
            modifier = Modifier.padding(16.dp)
        )
    }

    internal val emptyListContent: @Composable (LazyItemScope.() -> Unit) = {
            Text(
                text = "No folders or supported files",
                modifier = Modifier.padding(16.dp)
            )
        }

    internal val cancelContent: @Composable (RowScope.() -> Unit) = {
            Text(
                text = "Cancel",
                fontWeight = FontWeight.Medium,
            )
        }
  }
}
