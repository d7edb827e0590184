/*
 * Packs a danmaku measurement into a no-argument Float callback, with one class covering both
 * dimensions.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.ui.graphics.drawscope.DrawScope
import com.dravinor.danmaku.ui.StyledDanmaku

/** Measures [danmaku] within [scope]; [kind] selects the dimension. */
class DanmakuMeasureLambda(
    val scope: DrawScope,
    val danmaku: StyledDanmaku,
    val kind: Int,
) : Function0<Float> {
    override fun invoke(): Float {
        // Kind 0 gives width; any other value, not only 1, gives height.
        val result: Float = when (kind) {
            0 -> measureDanmakuWidth(scope, danmaku)
            else -> measureDanmakuHeight(scope, danmaku)
        }
        return result
    }
}
