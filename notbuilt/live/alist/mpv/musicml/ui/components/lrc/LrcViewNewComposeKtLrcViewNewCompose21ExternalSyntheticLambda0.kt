/*
 * Wraps one State as a no-argument function. classId 0 reads the derived index, and any other
 * value reads the auto-scroll flag through ifScrollToValue.
 */
package live.alist.mpv.musicml.ui.components.lrc

import androidx.compose.runtime.State

class LrcViewNewComposeKtLrcViewNewCompose21ExternalSyntheticLambda0(
    val state: State<*>,
    val classId: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (classId) {
        0 -> LrcViewNewComposeKtLrcViewNewCompose21.derivedIndexValue(state)
        else -> ifScrollToValue(state)
    }
}
