/*
 * Keeps three fixed composable lambdas in object properties, so each is one shared instance: a
 * bold Done label, an icon-plus-text Cancel label and an empty content block. Unlike labels built
 * from string resources, these strings are hard-coded English literals.
 */
package live.alist.mpv.ui.browser.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$CopyPasteDialogKt` {

    val `lambda$786144668`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Done",
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * The icon's 4dp end padding separates it from the label without a separate Spacer.
     */
    val `lambda$611289414`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Cancel,
            contentDescription = "Cancel",
            modifier = Modifier.padding(end = 4.dp)
        )
        Text(
            text = "Cancel",
            fontWeight = FontWeight.Medium
        )
    }

    // Renders nothing
    val `lambda$1519207436`: @Composable () -> Unit = {}
}
