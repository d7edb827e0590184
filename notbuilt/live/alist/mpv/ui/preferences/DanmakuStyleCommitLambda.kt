package live.alist.mpv.ui.preferences

import androidx.compose.runtime.MutableFloatState
import com.dravinor.danmaku.ui.DanmakuStyle

/** Writes the value held in [state] into [style] and [config]; [kind] selects the option. */
class DanmakuStyleCommitLambda(
    val onConfigChange: (DanmakuConfigData) -> Unit,
    val config: DanmakuConfigData,
    val style: DanmakuStyle,
    val state: MutableFloatState,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Kind 0 commits font size and any other value commits stroke width. Both write to style
        // and config.
        when (kind) {
            0 -> applyFontSizeChange(onConfigChange, config, style, state)
            else -> applyStrokeWidthChange(onConfigChange, config, style, state)
        }
    }
}
