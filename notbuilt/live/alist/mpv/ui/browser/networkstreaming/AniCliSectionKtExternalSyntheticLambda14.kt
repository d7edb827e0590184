/*
 * A one-argument function object holding one AniCliUiState and a classId. With classId 0 it passes
 * the state and a semantics receiver to one AniCliSectionKt target; with any other value it passes
 * the state and an Int to another.
 */
package live.alist.mpv.ui.browser.networkstreaming

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import live.alist.mpv.domain.anicli.AniCliUiState

class AniCliSectionKtExternalSyntheticLambda14(
    val state: AniCliUiState?,
    val classId: Int
) : (Any?) -> Any? {
    /**
     * In the Int branch, a null or non-Int argument makes the cast throw.
     */
    override fun invoke(argument: Any?): Any? {
        // classId selects which captured lambda body this instance forwards to
        return when (classId) {
            0 -> AniCliSectionKt.`$r8$lambda$HvTklRTEt3g3Raqf2NL_3c_Z_rM`(
                state,
                argument as SemanticsPropertyReceiver?
            )
            else -> AniCliSectionKt.`$r8$lambda$Ur2_V0OkC0L5cqvEd4xQsBSJacg`(
                state,
                argument as Int
            )
        }
    }
}
