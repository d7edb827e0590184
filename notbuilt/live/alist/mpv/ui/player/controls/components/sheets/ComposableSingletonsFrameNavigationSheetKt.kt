/*
 * Holds three fixed icon lambdas for the frame navigation sheet. Each draws a 32 dp icon with a
 * null content description and no tint, so it takes the surrounding content colour.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.FastRewind
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$FrameNavigationSheetKt` {
    /**
     * Has a RowScope receiver, as does the fast-forward icon, so both fit only slots that take row
     * content.
     */
    internal val `lambda$1115728271`: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Filled.FastRewind, null,
            modifier = Modifier.size(32.dp)
        )
    }

    internal val `lambda$_1240394489`: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Filled.FastForward, null,
            modifier = Modifier.size(32.dp)
        )
    }

    /**
     * Has no receiver, so unlike the two icons above it fits plain composable slots.
     */
    internal val `lambda$865090503`: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Close, null,
            modifier = Modifier.size(32.dp)
        )
    }
}
