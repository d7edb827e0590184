/*
 * Draws the scrolling body of the equalizer screen inside the padding it receives. It lays out a
 * LazyColumn that fills the remaining space. The list content is an
 * EQScreenKtExternalSyntheticLambda8 holding every band input and state. It is cached in the
 * composer and rebuilt only when context, bandCount, bandLevels, levelOffset, format or scale
 * change.
 */
package remix.myplayer.ui.screen

import android.content.Context
import androidx.camera.camera2.internal.`ZslControlImpl$$ExternalSyntheticLambda0`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.core.view.LazyColumn
import java.text.DecimalFormat

class EQScreenKtExternalSyntheticLambda6(
    val scale: Float,
    val bandCount: Int,
    val context: Context,
    val levelState: MutableFloatState,
    val enabledState: MutableState<Boolean>,
    val editingState: MutableState<Any?>,
    val bandLevels: SnapshotStateList<Float>,
    val format: DecimalFormat,
    val levelOffset: Short
) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(
        innerPadding: PaddingValues,
        composer: Composer,
        flags: Int
    ) {
        var flag = flags
        // When the caller has not already reported whether innerPadding changed, it is compared
        // here and the result is merged into flags before shouldExecute reads them.
        if ((flag and 6) == 0) {
            flag = flag or if ((composer as GapComposer).changed(innerPadding)) { 4 } else { 2 }
        }
        val cond = (flag and 0x13) != 18
        val bit = 1 and flag
        val gapComposer = composer as GapComposer
        if (gapComposer.shouldExecute(cond, bit)) {
            // innerPadding is applied before fillMaxSize, so the list fills only the space left
            // inside that padding.
            val modifier = SizeKt.fillMaxSize(OffsetKt.padding(Modifier.Companion, innerPadding), 1.0f)
            // 16 of padding on every side and 16 between items.
            val contentPadding = PaddingValuesImpl(16.0f, 16.0f, 16.0f, 16.0f)
            val arrangement = Arrangement.SpacedAligned(16.0f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(10))
            // or keeps every changed call running so each stores its value; levelState,
            // enabledState and editingState are not checked, so a cached lambda keeps the
            // instances it first captured until another input changes.
            val invalid = gapComposer.changedInstance(context) or
                gapComposer.changed(bandCount) or
                gapComposer.changed(bandLevels) or
                gapComposer.changed(levelOffset) or
                gapComposer.changedInstance(format) or
                gapComposer.changed(scale)
            var listContent = gapComposer.rememberedValue()
            if (invalid || listContent == Composer.Companion.Empty) {
                val lambda = EQScreenKtExternalSyntheticLambda8(
                    scale,
                    bandCount,
                    context,
                    levelState,
                    enabledState,
                    editingState,
                    bandLevels,
                    format,
                    levelOffset
                )
                gapComposer.updateRememberedValue(lambda)
                listContent = lambda
            }
            LazyColumn(
                modifier,
                null,
                contentPadding,
                arrangement,
                null,
                null,
                false,
                null,
                listContent as (LazyListScope) -> Unit,
                gapComposer,
                24960,
                490
            )
        } else {
            // Skips the body group when shouldExecute reports no work.
            gapComposer.skipToGroupEnd()
        }
    }
}
