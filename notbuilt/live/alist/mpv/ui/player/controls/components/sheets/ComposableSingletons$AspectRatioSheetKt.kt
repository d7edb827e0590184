/*
 * Holds three fixed composable lambdas, text labels for width and height plus an add icon, each
 * stored once in an object field for reuse.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R

object `ComposableSingletons$AspectRatioSheetKt` {
    internal val `lambda$100204163`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.aspect_ratio_width))
    }

    internal val `lambda$_395354004`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.aspect_ratio_height))
    }

    /**
     * A null content description marks the plus icon as decorative, so accessibility services skip
     * it.
     */
    internal val `lambda$_1351538713`: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Add, contentDescription = null)
    }
}
