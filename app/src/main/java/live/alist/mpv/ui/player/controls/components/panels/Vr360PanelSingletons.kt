/*
 * Holds four prebuilt composable lambdas that draw Material icons for reset, close, decrease and
 * increase. Each is a val on a singleton object, so every call site reuses the same lambda
 * instance rather than building a new one each time. The internal modifier keeps them visible only
 * within this module.
 */
package live.alist.mpv.ui.player.controls.components.panels

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import live.alist.mpv.R

// Shared icon contents for the VR 360 panel's buttons; tint falls back to the current content color.
object Vr360PanelSingletons {

    /**
     * The reset and close labels come from string resources, so they follow the app's locale. This
     * one is drawn at 28 dp.
     */
    internal val resetViewIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.RestartAlt,
            contentDescription = stringResource(R.string.vr360_reset_view),
            modifier = Modifier.size(28.dp),
        )
    }

    /**
     * At 32 dp, this is the largest of the four icons.
     */
    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(R.string.close),
            modifier = Modifier.size(32.dp),
        )
    }

    /**
     * The decrease and increase descriptions are fixed literals rather than resources, and both
     * icons are 24 dp.
     */
    internal val decreaseIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Remove,
            contentDescription = "Decrease",
            modifier = Modifier.size(24.dp),
        )
    }

    internal val increaseIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = "Increase",
            modifier = Modifier.size(24.dp),
        )
    }
}
