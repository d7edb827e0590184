package live.alist.mpv.ui.player.controls.components.panels.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.material.behavior.HideLeftViewOnScrollDelegate

/**
 * Held as object properties so the same composable lambda instances are reused; null descriptions
 * mark both icons as decorative.
 */
internal object MultiCardPanelLambdas {
    val lambda439857576: @Composable (() -> Unit) =  {
        Icon(
            imageVector = HideLeftViewOnScrollDelegate.getArrowBack(),
            contentDescription = null,
        )
    }

    val lambda1669295287: @Composable (() -> Unit) =  {
        Icon(
            imageVector = HideLeftViewOnScrollDelegate.getClose(),
            contentDescription = null,
        )
    }
}
