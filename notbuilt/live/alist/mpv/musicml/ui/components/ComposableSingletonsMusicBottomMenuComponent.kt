/*
 * Stores fixed Compose content as lambda values, so callers can pass the same instance as slot
 * content. The values cover a dialog body with the delete warning and row contents with reset
 * labels, a permission-request label and slider range labels. None captures a variable; each reads
 * only string resources or literal text, so its output depends only on the current resources and
 * locale.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import live.alist.mpv.R
import live.alist.mpv.musicml.ui.xy.XyTextSub
import live.alist.mpv.musicml.ui.xy.XyTextSubSmall

// Shared composable content used by the music bottom menu components.
object `ComposableSingletons$MusicBottomMenuComponentKt` {
    /**
     * Runs with AlertDialogObject as its receiver, so only code inside that scope can invoke it.
     */
    internal val `lambda$_700700565`: @Composable AlertDialogObject.() -> Unit = {
        XyTextSubSmall(stringResource(R.string.delete_warning))
    }

    internal val `lambda$173534145`: @Composable RowScope.() -> Unit = {
        XyTextSub(text = stringResource(R.string.apply_permission))
    }

    internal val `lambda$_936850198`: @Composable RowScope.() -> Unit = {
        XyTextSubSmall(stringResource(R.string.reset))
    }

    /**
     * Plain Text at a fixed 10 sp rather than the XyTextSubSmall style; two later lambdas repeat
     * exactly this content.
     */
    internal val `lambda$_1857049140`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.reset),
            fontSize = 10.sp,
        )
    }

    // Scale labels below a slider
    internal val `lambda$_202911853`: @Composable RowScope.() -> Unit = {
        XyTextSubSmall("0.5")
        XyTextSubSmall("1.0")
        XyTextSubSmall("1.5")
        XyTextSubSmall("2.0")
    }

    internal val `lambda$_165494434`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.reset),
            fontSize = 10.sp,
        )
    }

    /**
     * End labels for a 0 to 60 second range; the next lambda is an identical, separate instance.
     */
    internal val `lambda$1341379127`: @Composable RowScope.() -> Unit = {
        XyTextSubSmall("0s")
        XyTextSubSmall("60s")
    }

    internal val `lambda$88302126`: @Composable RowScope.() -> Unit = {
        XyTextSubSmall("0s")
        XyTextSubSmall("60s")
    }

    internal val `lambda$760382107`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.reset),
            fontSize = 10.sp,
        )
    }

    /**
     * End labels for a shorter 0 to 15 second range.
     */
    internal val `lambda$1248415394`: @Composable RowScope.() -> Unit = {
        XyTextSubSmall("0s")
        XyTextSubSmall("15s")
    }
}
