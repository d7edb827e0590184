/*
 * Draws a 16 dp close icon, tinted with the theme's onSurface colour and centred in a Box, as the
 * composable glyph for clearing a loop.
 */
package live.alist.mpv.ui.player.controls

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

@Composable
internal fun ClearLoopIcon() {
    Box(contentAlignment = Alignment.Center) {
        // The content description gives accessibility services the label Clear Loop.
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Clear Loop",
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
}
