/*
 * Puts every list item into a column by calling itemContent with the item, the selected value and
 * a click handler stored in the composer's remembered slots. The whole group is skipped when the
 * composer reports nothing to run. A handler is rebuilt only when onValueChange, the item or
 * openSelector differ from the last composition.
 */
package me.zhanghai.compose.preference

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import remix.myplayer.ui.dialog.InputDialogClickLambda

internal class ListPreferenceColumnLambda<T>(
    private val items: List<T>,
    private val itemContent: Function5<T, T, () -> Unit, Composer, Int, Unit>,
    private val value: T,
    private val onValueChange: (T) -> Unit,
    private val openSelector: MutableState<Boolean>,
    private val dirty: Int
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // Worked values: p3 of 16 masks to 16, so parametersChanged is false; p3 of 0 or 17 makes
        // it true.
        val parametersChanged = (p3 and 0x11) != 16
        val composer = p2 as GapComposer
        if (composer.shouldExecute(parametersChanged, p3 and 1)) {
            // Remembered slots are read by position, so each item takes one slot in loop order,
            // and changing the loop body shifts which stored handler every later item receives.
            for (item in items) {
                // Remembered click handler, recreated when its inputs change
                val invalid = composer.changed(onValueChange) or composer.changedInstance(item) or
                    composer.changed(openSelector)
                var onClick = composer.rememberedValue()
                // Composer.Empty means the slot is being filled for the first time, so a handler
                // is built even when nothing changed.
                if (invalid || onClick === Composer.Empty) {
                    onClick = InputDialogClickLambda(onValueChange, item, openSelector, 1)
                    composer.updateRememberedValue(onClick)
                }
                // Only the 8 bit of dirty is kept and copied three bits higher: dirty 8 yields 72,
                // and any dirty without that bit yields 0.
                val dirtyBit = dirty and 8
                itemContent.invoke(
                    item,
                    value,
                    onClick as () -> Unit,
                    composer,
                    dirtyBit or (dirtyBit shl 3)
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
