/*
 * Carries a category string and its selection callback. When invoked as lazy item content, it
 * passes them on, with the item scope, composer and change flags, to one of two content functions.
 */
package live.alist.mpv.ui.browser.playlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class PlaylistDetailScreenKtExternalSyntheticLambda26(
    private val classId: Int,
    private val category: String,
    private val onSelect: (String) -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {

    // classId picks which of the two item contents this instance stands for.
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (classId) {
            // Only 0 selects categoryItemContent; any other classId falls through to
            // categoryHeaderContent.
            0 -> categoryItemContent(category, onSelect, scope, composer, changed)
            else -> categoryHeaderContent(category, onSelect, scope, composer, changed)
        }
    }
}
