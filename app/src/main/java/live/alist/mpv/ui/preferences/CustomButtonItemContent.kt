/*
 * Renders one row of the custom button slot list as a draggable card. The row's label and drag key
 * come from items, while edits made in the card write back into buttonSlots at the same index.
 * Dragging starts only from the handle icon, and the card lifts while it is being dragged.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import live.alist.mpv.R
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

class CustomButtonItemContent(
    val items: List<CustomButton?>,
    val reorderState: ReorderableLazyListState,
    val buttonSlots: SnapshotStateList<CustomButton?>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val slot = items[index]
        // The first four indices are left-side slots and the rest are right-side slots, counted
        // from one: index 0 gives L1, index 3 gives L4, index 4 gives R1 and index 7 gives R4.
        val slotLabel = if (index < 4) "L${index + 1}" else "R${index - 3}"
        // A filled slot keeps its button id as its key when it moves, while an empty slot is keyed
        // by its current position.
        val actionKey = slot?.id ?: "slot_${index}"
        ReorderableItem(
            state = reorderState,
            key = actionKey,
        ) { isDragging ->
            val elevation by animateFloatAsState(
                targetValue = if (isDragging) 8f else 0f,
                animationSpec = spring(stiffness = Spring.StiffnessMedium),
                label = "elevation",
            )
            ButtonSlotCard(
                slotLabel = slotLabel,
                item = slot,
                isDragging = isDragging,
                elevation = elevation,
                dragHandle = { modifier ->
                    Icon(
                        imageVector = Icons.Default.DragHandle,
                        contentDescription = stringResource(R.string.playlist_drag_to_reorder),
                        modifier = modifier
                            .draggableHandle()
                            .padding(horizontal = 8.dp, vertical = 12.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                            .copy(alpha = 0.6f),
                    )
                },
                onSave = { buttonSlots[index] = it },
                onDelete = { buttonSlots[index] = null },
            )
        }
    }
}
