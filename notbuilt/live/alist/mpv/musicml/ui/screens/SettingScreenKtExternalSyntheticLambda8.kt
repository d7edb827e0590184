/*
 * Fits six navigator-driven composable blocks to one function shape that takes an untyped
 * receiver. The receiver is cast to the LazyItem, Row, Column or AnimatedVisibility scope that the
 * chosen block needs.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import live.alist.mpv.musicml.router.Navigator

// Shared holder for several navigator-based composable slots; classId selects which one runs.
class SettingScreenKtExternalSyntheticLambda8(
    val navigator: Navigator,
    val classId: Int
) : (Any?, Composer, Int) -> Any? {

    /**
     * The caller must pass a receiver that matches the scope for its classId; a mismatched or null
     * receiver makes the cast throw.
     */
    override fun invoke(receiver: Any?, composer: Composer, changed: Int): Any? {
        // Ids 0 and 2 expect a LazyItemScope, while 3 and any id outside 0 to 4 expect a
        // ColumnScope.
        return when (this.classId) {
            0 -> navigationItem(this.navigator, receiver as LazyItemScope, composer, changed)
            // Declared in ConnectionManagement.kt
            1 -> connectionTopBarActions(this.navigator, receiver as RowScope, composer, changed)
            2 -> navigationListItem(this.navigator, receiver as LazyItemScope, composer, changed)
            3 -> navigationSection(this.navigator, receiver as ColumnScope, composer, changed)
            // This is the only branch that expects an AnimatedVisibilityScope.
            4 -> animatedNavigationContent(this.navigator, receiver as AnimatedVisibilityScope, composer, changed)
            else -> navigationColumnContent(this.navigator, receiver as ColumnScope, composer, changed)
        }
    }
}
