/*
 * Wraps one captured value as a no-argument function that passes it to one of four helpers.
 * classId 0, 1 and 2 each pick a set helper, and any other value takes the LazyListState branch.
 */
package live.alist.mpv.musicml.ui.components.lrc

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.ProduceStateScope
import kotlin.jvm.internal.Ref
import live.alist.mpv.musicml.entity.data.LrcConfigData

class LrcViewNewComposeKtExternalSyntheticLambda1(
    val captured: Any?,
    val classId: Int,
) : () -> Any? {
    /**
     * Each branch casts captured to its own type, so a classId that does not match the captured
     * object throws ClassCastException when invoke runs.
     */
    override fun invoke(): Any? = when (classId) {
        0 -> LrcViewNewComposeKt.lrcConfigLambda(captured as LrcConfigData)
        1 -> `LrcViewNewComposeKt$LrcViewNewCompose$2$3`.isDragStateLambda(captured as Ref.ObjectRef<*>)
        2 -> `LrcViewNewComposeKt$LrcViewNewCompose$2$playIndex$2$1`.playIndexScope(captured as ProduceStateScope<*>)
        else -> LrcViewNewComposeKt.`lrcViewNewCompose$lambda$22$lambda$18`(captured as LazyListState)
    }
}
