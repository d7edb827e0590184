/*
 * Keeps one shared instance for each slot shape: plain, row-scoped, and one that takes an
 * argument.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty content slots that draw nothing.
object `ComposableSingletons$GenericTracksSheetKt` {
    internal val `lambda$632628732`: @Composable () -> Unit = {}

    /**
     * Accepts any value, including null, and ignores it.
     */
    internal val `lambda$_1667396458`: @Composable (Any?) -> Unit = { _ -> }

    internal val `lambda$_1307712082`: @Composable () -> Unit = {}

    internal val `lambda$1077024894`: @Composable RowScope.() -> Unit = {}
}
