/*
 * A semantics block that stores the given Measurer2 on the receiver under DesignInfoDataKey, so
 * readers of the semantics tree can look up the measurer by that key.
 */
package live.alist.mpv.ui.player.controls

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoDataKey
import androidx.constraintlayout.compose.Measurer2

class ConstraintLayoutDesignInfoModifier(
    private val measurer: Measurer2,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver[DesignInfoDataKey] = measurer
    }
}
