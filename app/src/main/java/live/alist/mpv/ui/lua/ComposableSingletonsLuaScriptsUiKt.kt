/*
 * Holds a single composable lambda in an object, so every access returns the same instance. The
 * lambda draws the filled Code icon, centered in a 56dp box and tinted with the theme's
 * onSurfaceVariant color.
 */
package live.alist.mpv.ui.lua

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Code
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsLuaScriptsUiKt {
    // Centered code icon in a 56dp box.
    internal val lambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(56.dp),
            contentAlignment = Alignment.Center,
        ) {
            // A null contentDescription makes the icon decorative, so accessibility services do
            // not read it.
            Icon(
                imageVector = Icons.Filled.Code,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
