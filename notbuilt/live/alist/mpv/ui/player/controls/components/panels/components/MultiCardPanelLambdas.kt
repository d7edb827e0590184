/*
 * Holds two composable icon slots, a back arrow and a close cross. Each is stored once in an
 * object, so every use shares the same lambda instance.
 */
package live.alist.mpv.ui.player.controls.components.panels.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close

internal object MultiCardPanelLambdas {
    /**
     * This back arrow is auto-mirrored, so it flips when the layout direction is right-to-left.
     */
    val lambda439857576: @Composable (() -> Unit) =  {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
        )
    }

    /**
     * The content description is null, so the icon has no text label for accessibility services.
     */
    val lambda1669295287: @Composable (() -> Unit) =  {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
        )
    }
}
