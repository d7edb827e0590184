/*
 * Builds the equalizer screen's app bar and its single action. With classId 0 it renders
 * CommonAppBar titled R.string.eq, and its action slot is a second instance with classId 1. That
 * instance renders an IconButton whose click handler is an EQScreenKtExternalSyntheticLambda10
 * built from the band states.
 */
package remix.myplayer.ui.screen

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.math.stringResource
import live.alist.mpv.R
import remix.myplayer.ui.widget.common.CommonAppBar

class EQScreenKtExternalSyntheticLambda5(
    val bandCount: Int,
    val bandLevels: SnapshotStateList<Float>,
    val levelOffset: Short,
    val levelState: MutableFloatState,
    val editingState: MutableState<Any?>,
    val classId: Int
) : (Any?, Any?) -> Any? {

    /**
     * classId picks the role; in both branches p1 is the composer and p2 its change flags.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId) {
            0 -> appBar(p1 as Composer, p2 as Int)
            else -> appBarAction(p1 as Composer, p2 as Int)
        }
    }

    private fun appBar(p1: Composer, p2: Int): Any {
        val flag = (3 and p2) != 2
        val bit = 1 and p2
        val composer = p1 as GapComposer
        // When shouldExecute returns false the bar's group is skipped unchanged.
        if (composer.shouldExecute(flag, bit)) {
            CommonAppBar(
                stringResource(composer, R.string.eq),
                false,
                null,
                rememberComposableLambda(
                    1781687101,
                    EQScreenKtExternalSyntheticLambda5(bandCount, bandLevels, levelOffset, levelState, editingState, 1),
                    composer
                ),
                composer,
                3072,
                6
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun appBarAction(p1: Composer, p2: Int): Any {
        val flag = (3 and p2) != 2
        val bit = 1 and p2
        val composer = p1 as GapComposer
        if (composer.shouldExecute(flag, bit)) {
            // The click handler is rebuilt only when bandCount, bandLevels or levelOffset change;
            // levelState and editingState are not checked, so the cached handler keeps the
            // instances it captured.
            val changed = composer.changed(bandCount) or composer.changed(bandLevels) or composer.changed(levelOffset)
            var action = composer.rememberedValue()
            if (changed || action == Composer.Companion.Empty) {
                action = EQScreenKtExternalSyntheticLambda10(bandCount, bandLevels, levelOffset, levelState, editingState)
                composer.updateRememberedValue(action)
            }
            // The icon content comes from ComposableSingletonsEQScreenKt._lambda_537254049, and
            // the click goes to the remembered action.
            IconButton(
                1572864,
                62,
                null,
                null,
                composer,
                null,
                null,
                action as () -> Unit,
                ComposableSingletonsEQScreenKt._lambda_537254049,
                false
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
