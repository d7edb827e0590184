/*
 * Holds one reusable composable lambda that draws the timer icon with no content description, so
 * accessibility services treat it as decorative.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AvTimer
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object `ComposableSingletons$AudioTracksSheetKt` {
    internal val `lambda$_777506087`: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.AvTimer, contentDescription = null)
    }
}
