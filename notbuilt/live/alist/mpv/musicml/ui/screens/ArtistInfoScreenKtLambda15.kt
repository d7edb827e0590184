/*
 * Casts the single argument to GraphicsLayerScope and passes it with both states to
 * applyLayerAlpha when classId is 0, and to applyLayerOffset otherwise.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class ArtistInfoScreenKtLambda15(
    private val state0: State<*>,
    private val state1: State<*>,
    private val classId: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (classId) {
        0 -> applyLayerAlpha(state0, state1, p1 as GraphicsLayerScope)
        else -> applyLayerOffset(state0, state1, p1 as GraphicsLayerScope)
    }
}
