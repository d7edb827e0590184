/*
 * Moves a button slot after a drag by turning list positions into slot indices, which subtracts
 * the rows above the slots and clamps the result into range.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.runtime.snapshots.SnapshotStateList

internal suspend fun moveCustomButtonSlot(
    from: LazyListItemInfo,
    to: LazyListItemInfo,
    nonSlotItemsBefore: Int,
    buttonSlots: SnapshotStateList<CustomButton?>,
) {
    val fromIndex =
        (from.index - nonSlotItemsBefore)
            .coerceIn(0, buttonSlots.lastIndex)
    val toIndex =
        (to.index - nonSlotItemsBefore)
            .coerceIn(0, buttonSlots.lastIndex)
    // Removing the item first shortens the list, so with eight slots a move from 1 to 3 places the
    // item at index 3.
    val item = buttonSlots.removeAt(fromIndex)
    buttonSlots.add(toIndex.coerceIn(0, buttonSlots.size), item)
}
