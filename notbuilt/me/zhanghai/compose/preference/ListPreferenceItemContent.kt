/*
 * Draws one row of a lazy list preference: the index picks the item, a remembered click handler is
 * made for it, and itemContent draws it against the current value. Change flags for the scope and
 * index are filled in from the composer first, then used to decide whether the row can be skipped.
 * The row body sits in its own replaceable group.
 */
package me.zhanghai.compose.preference

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import remix.myplayer.ui.screen.library.FolderScreenClickLambda

internal class ListPreferenceItemContent<T>(
    private val items: List<T>,
    private val itemContent: Function5<T, T, () -> Unit, Composer, Int, Unit>,
    private val value: T,
    private val onValueChange: (T) -> Unit,
    private val openSelector: MutableState<Boolean>,
    private val dirty: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        // Mark scope and index as changed or unchanged in the flags
        var flags = if ((p4 and 6) == 0) {
            (if ((p3 as GapComposer).changed(p1)) 4 else 2) or p4
        } else {
            p4
        }
        // Same for the index in the 0x30 bits: 32 if changed, 16 if not.
        if ((p4 and 0x30) == 0) {
            flags = flags or (if ((p3 as GapComposer).changed(p2)) 32 else 16)
        }
        // Worked: p4 of 128 with scope and index unchanged gives 128, 2 and 16, so 146 and no
        // forced run; p4 of 0 gives 18 and the row runs.
        val parametersChanged = (flags and 0x93) != 146
        val composer = p3 as GapComposer
        if (composer.shouldExecute(parametersChanged, flags and 1)) {
            // p2 must be a valid index into items; an out-of-range index throws here.
            val item = items[p2]
            composer.startReplaceGroup(18003656)
            val invalid = composer.changed(onValueChange) or composer.changedInstance(item) or
                composer.changed(openSelector)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = FolderScreenClickLambda(onValueChange, item, openSelector, 3)
                composer.updateRememberedValue(onClick)
            }
            val dirtyBit = dirty and 8
            itemContent.invoke(
                item,
                value,
                onClick as () -> Unit,
                composer,
                dirtyBit or (dirtyBit shl 3)
            )
            // Closes the group opened by startReplaceGroup; the skip branch opens none, so only
            // this path ends one.
            composer.end(false)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
