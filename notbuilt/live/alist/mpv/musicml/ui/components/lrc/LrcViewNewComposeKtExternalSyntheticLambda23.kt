/*
 * Wraps one MutableState as a no-argument function. classId 0 calls one state helper, and any
 * other value calls mutableStateLambda.
 */
package live.alist.mpv.musicml.ui.components.lrc

import androidx.compose.runtime.MutableState

class LrcViewNewComposeKtExternalSyntheticLambda23(
    val state: MutableState<*>,
    val classId: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (classId) {
        0 -> LrcViewNewComposeKt.`lrcViewNewCompose$lambda$25`(state)
        else -> LrcViewNewComposeKt.mutableStateLambda(state)
    }
}
