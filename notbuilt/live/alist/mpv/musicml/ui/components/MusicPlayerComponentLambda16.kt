/*
 * Acts as a three-argument function that picks one of two content functions by classId. It casts
 * the untyped scope, composer and change flags to the types that function expects.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import live.alist.mpv.musicml.viewmodel.MusicPlayerViewModel

class MusicPlayerComponentLambda16(val viewModel: MusicPlayerViewModel, val classId: Int) :
    Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (this.classId) {
            // Only 0 selects the RowScope path; any other classId takes the
            // AnimatedVisibilityScope path. A mismatched scope type throws ClassCastException.
            0 -> return musicPlayerRowContent(this.viewModel, scope as RowScope, composer as Composer, changed as Int)
            else -> return musicPlayerAnimatedContent(this.viewModel, scope as AnimatedVisibilityScope, composer as Composer, changed as Int)
        }
    }
}
