/*
 * Turns a flow of playback positions into a Compose State holding the fraction played, and
 * restarts collection whenever totalTime changes.
 */
package live.alist.mpv.musicml.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import kotlinx.coroutines.flow.Flow

/**
 * 播放进度更新
 * @param totalTime 总播放时间
 * @param progressStateFlow 当前进度
 */
@Composable
fun playProgress(totalTime:Long,
                 progressStateFlow:Flow<Long>): State<Float> {
    return produceState(initialValue = 0f, totalTime) {
        progressStateFlow.collect { progress ->
            value = if (progress != 0L && totalTime != 0L) {
                (progress / (totalTime).toFloat())
            } else {
                // A zero total maps to 0 instead of a non-finite ratio, so 30000 of 120000 gives
                // 0.25.
                0f
            }
        }
        awaitDispose { value = 0f }
    }
}
