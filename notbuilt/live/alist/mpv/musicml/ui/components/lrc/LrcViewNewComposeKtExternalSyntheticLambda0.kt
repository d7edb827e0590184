/*
 * Wraps one captured value as a one-argument function; each call sends that value and the argument
 * to one of three LrcViewNewComposeKt helpers, chosen by classId.
 */
package live.alist.mpv.musicml.ui.components.lrc

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Ref
import live.alist.mpv.musicml.entity.data.LrcConfigData

class LrcViewNewComposeKtExternalSyntheticLambda0(
    val captured: Any?,
    val classId: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? = when (classId) {
        0 -> LrcViewNewComposeKt.`lrcContent$lambda$2`(captured as LrcConfigData, argument as SemanticsPropertyReceiver)
        1 -> LrcViewNewComposeKt.callbackLambda(captured as (Long) -> Unit, argument as Long)
        else -> LrcViewNewComposeKt.setIsDragLambda(captured as Ref.ObjectRef<*>, argument as Boolean)
    }
}
