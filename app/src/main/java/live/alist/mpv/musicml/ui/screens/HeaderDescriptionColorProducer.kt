/*
 * Supplies white whose alpha is read from the header description state each time the color is
 * requested.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer

private class HeaderDescriptionColorProducer(
    private val headerDescriptionAlpha: State<Float>,
) : ColorProducer {
    override fun invoke(): Color =
        Color.White.copy(alpha = headerDescriptionAlpha.value)
}
