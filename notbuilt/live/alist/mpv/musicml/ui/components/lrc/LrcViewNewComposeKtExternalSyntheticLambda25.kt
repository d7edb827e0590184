/*
 * Wraps one MutableState as a one-argument function. The argument is cast to Boolean when classId
 * is 0 and to Long otherwise, then passed with the state to the matching helper.
 */
package live.alist.mpv.musicml.ui.components.lrc

import androidx.compose.runtime.MutableState

class LrcViewNewComposeKtExternalSyntheticLambda25(
    val state: MutableState<*>,
    val classId: Int,
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? = when (classId) {
        0 -> LrcViewNewComposeKt.setBooleanStateLambda(state, argument as Boolean)
        else -> LrcViewNewComposeKt.`lrcViewNewCompose$lambda$28`(state, argument as Long)
    }
}
