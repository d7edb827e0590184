package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import live.alist.mpv.R

/**
 * Holds the composable lambdas of the video zoom sheet that capture no state.
 *
 * These lambdas are created once and stored here so they are shared across recompositions
 * (i.e., they only contain the composable body logic, not the state).
 */
internal object ComposableSingletonsVideoZoomSheet {
    /** Lambda 1 — `RowScope` content showing the "Set as default" label. */
    internal val `lambda$setAsDefaultText`: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.set_as_default),
            style = MaterialTheme.typography.labelMedium,
        )
    }

    /** Lambda 2 — `RowScope` content showing the "Reset" label. */
    internal val `lambda$resetText`: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.generic_reset),
            style = MaterialTheme.typography.labelMedium,
        )
    }

    /** Lambda 3 — `{ Icon(...) }` for the "+" (increase zoom) icon. */
    internal val `lambda$increaseZoomIcon` = @Composable {
        // The 18.dp size is fixed, so the icon does not scale with the button around it. The
        // description is a literal string rather than a string resource, so it is announced the
        // same in every locale.
        Icon(
            Icons.Filled.Add,
            contentDescription = "Increase zoom",
            modifier = Modifier.size(18.dp),
        )
    }

    /** Lambda 4 — `{ Icon(...) }` for the "−" (decrease zoom) icon. */
    internal val `lambda$decreaseZoomIcon` = @Composable {
        // Keep the size and wording in step with the increase icon so the two zoom buttons look
        // and read alike.
        Icon(
            Icons.Filled.Remove,
            contentDescription = "Decrease zoom",
            modifier = Modifier.size(18.dp),
        )
    }
}
