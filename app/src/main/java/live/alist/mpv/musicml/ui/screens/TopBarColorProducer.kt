/*
 * Yields white tinted by the top bar alpha state, reading the alpha anew on each call.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer

private class TopBarColorProducer(private val topBarAlpha: State<Float>) : ColorProducer {
    override fun invoke(): Color =
        Color.White.copy(alpha = topBarAlpha.value)
}
