/*
 * Captures the inputs for sharedAnimatedContent so it can serve as a lambda taking an
 * AnimatedContentScope, a Boolean, a Composer and a change mask. The captured values are forwarded
 * in declaration order ahead of those call-time arguments. They include the Int selection
 * callback, the context and a State holding an Int-to-Bitmap map.
 */
package live.alist.mpv.ui.player.controls

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import live.alist.mpv.ui.player.PlayerViewModel

class PlayerControlsSharedAnimatedLambda(
    private val enabled: Boolean,
    private val fraction: Float,
    private val model: PlayerViewModel,
    private val onSelect: (Int) -> Unit,
    private val context: Context,
    private val state: State<Map<Int, Bitmap>>,
) : (AnimatedContentScope, Boolean, Composer?, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        visible: Boolean,
        composer: Composer?,
        changed: Int,
    ) {
        sharedAnimatedContent(
            enabled,
            fraction,
            model,
            onSelect,
            context,
            state,
            scope,
            visible,
            composer,
            changed,
        )
    }
}
