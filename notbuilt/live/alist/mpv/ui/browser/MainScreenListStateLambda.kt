/*
 * Wraps three content functions in one Function3 object that carries a list, a mutable state and
 * an index. Each call casts its three untyped arguments and forwards them, with the captured list
 * and state, to the body picked by the index. Index 0 expects a RowScope as the first argument,
 * and every other index expects an AnimatedVisibilityScope. The second and third arguments are
 * always a Composer and an Int.
 */
package live.alist.mpv.ui.browser

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import live.alist.mpv.musicml.ui.components.lrc.LrcViewNewComposeKt

/** Three-argument lambda over a captured list and state; [classId] selects which body runs. */
class MainScreenListStateLambda(
    val list: List<*>,
    val state: MutableState<Any?>,
    val classId: Int
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Every cast here is checked only when it runs. A null or wrongly typed argument throws before
     * the target function is reached.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        return when (this.classId) {
            0 -> {
                MainScreen.navigationRowContent(
                    this.list,
                    this.state,
                    p1 as RowScope,
                    p2 as Composer,
                    p3 as Int
                )
            }
            1 -> {
                LrcViewNewComposeKt.lyricsVisibilityContent(
                    this.list,
                    this.state,
                    p1 as AnimatedVisibilityScope,
                    p2 as Composer,
                    p3 as Int
                )
            }
            else -> {
                // Any classId other than 0 or 1 lands here, including negatives, so an unexpected
                // index is not rejected unless the casts fail.
                MainScreen.animatedListContent(
                    this.list,
                    this.state,
                    p1 as AnimatedVisibilityScope,
                    p2 as Composer,
                    p3 as Int
                )
            }
        }
    }
}
