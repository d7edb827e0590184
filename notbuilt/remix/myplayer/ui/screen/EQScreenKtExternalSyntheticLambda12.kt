/*
 * Renders a horizontal lazy row of fixed height for the equalizer bands. Its list content is an
 * EQScreenKtExternalSyntheticLambda13 built from the band inputs. That content is cached in the
 * composer and rebuilt only when one of the checked inputs changes.
 */
package remix.myplayer.ui.screen

import androidx.camera.camera2.internal.`ZslControlImpl$$ExternalSyntheticLambda0`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.core.view.LazyRow
import java.text.DecimalFormat

class EQScreenKtExternalSyntheticLambda12(
    val bandCount: Int,
    val bandLevels: SnapshotStateList<Float>,
    val levelOffset: Short,
    val format: DecimalFormat,
    val scale: Float,
    val selectedState: MutableState<Any?>,
    val editingState: MutableState<Any?>
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        val flags = p3
        val composer = p2 as GapComposer
        val flag = (flags and 0x11) != 16
        val cond = 1 and flags
        if (composer.shouldExecute(flag, cond)) {
            // The row fills the available width and is 240 high, with items spaced 12 apart.
            val modifier = SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 240.0f)
            val contentPadding = OffsetKt.`PaddingValues_YgX7TsA$default`(4.0f, 0.0f, 2)
            val arrangement = Arrangement.SpacedAligned(12.0f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(10))
            // or is used instead of || so every changed call runs and stores its current value,
            // even after an earlier one has already reported a change.
            val invalid = composer.changed(bandCount) or
                composer.changed(bandLevels) or
                composer.changed(levelOffset) or
                composer.changedInstance(format) or
                composer.changed(scale)
            // selectedState and editingState are not checked, so a cached lambda keeps the state
            // objects it captured until another input changes.
            var rowContent = composer.rememberedValue()
            if (invalid || rowContent == Composer.Companion.Empty) {
                rowContent = EQScreenKtExternalSyntheticLambda13(
                    bandCount,
                    bandLevels,
                    levelOffset,
                    format,
                    scale,
                    selectedState,
                    editingState
                )
                composer.updateRememberedValue(rowContent)
            }
            LazyRow(
                modifier,
                null,
                contentPadding,
                arrangement,
                null,
                null,
                false,
                null,
                rowContent as (LazyListScope) -> Unit,
                composer,
                24966,
                490
            )
        } else {
            // When shouldExecute says nothing changed, the whole row group is skipped.
            composer.skipToGroupEnd()
        }
    }
}
