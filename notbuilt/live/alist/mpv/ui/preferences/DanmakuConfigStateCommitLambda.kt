package live.alist.mpv.ui.preferences

import androidx.compose.runtime.MutableState

/** Writes the value held in [state] back into [config]; [kind] selects the option. */
class DanmakuConfigStateCommitLambda(
    val onConfigChange: (DanmakuConfigData) -> Unit,
    val config: DanmakuConfigData,
    val state: MutableState<Float>,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Kind 0 commits speed and every other value commits density, so both read one float
        // state.
        when (kind) {
            0 -> applySpeedChange(onConfigChange, config, state)
            else -> applyDensityChange(onConfigChange, config, state)
        }
    }
}
