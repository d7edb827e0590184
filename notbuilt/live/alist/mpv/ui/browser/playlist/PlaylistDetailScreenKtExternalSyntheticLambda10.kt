/*
 * Holds the enabled flag, click and long-click callbacks, index and count. When called with a
 * composer and change flags, it passes all of them unchanged to one of two restart functions.
 */
package live.alist.mpv.ui.browser.playlist

import androidx.compose.runtime.Composer

class PlaylistDetailScreenKtExternalSyntheticLambda10(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val index: Int,
    private val count: Int,
    private val classId: Int
) : Function2<Composer, Int, Unit> {

    // classId picks which of the two restart targets this instance stands for.
    override fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            // Only a classId of 0 reaches restartActionBar; every other value, negatives included,
            // goes to restartActionButton.
            0 -> restartActionBar(enabled, onClick, onLongClick, index, count, composer, changed)
            else -> restartActionButton(enabled, onClick, onLongClick, index, count, composer, changed)
        }
    }
}
