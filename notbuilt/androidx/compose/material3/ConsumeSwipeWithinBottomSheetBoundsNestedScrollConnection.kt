/*
 * Connects a bottom sheet to nested scrolling so that vertical drags and flings inside the sheet's
 * content also move the sheet. Upward drags go to the sheet's anchored draggable state before the
 * child scrolls, and drag deltas left over after the child scrolls go to the sheet in either
 * direction. Flings are split the same way through sheetState.anchoredDrag with the given fling
 * behavior. Only the y axis is ever given to the sheet.
 */
package androidx.compose.material3

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

@OptIn(ExperimentalMaterial3Api::class)
internal class ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection(
    private val sheetState: SheetState,
    private val flingBehavior: FlingBehavior,
) : NestedScrollConnection {

    /**
     * A negative y is an upward drag. The sheet takes it before the child, so the sheet moves
     * toward its upper anchor before the inner content scrolls. Deltas from non-Drag sources are
     * never pre-consumed here.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta = available.y
        return if (delta < 0 && source == NestedScrollSource.Drag) {
            sheetState.anchoredDraggableState.dispatchRawDelta(delta).toOffset()
        } else {
            Offset.Zero
        }
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        // Whatever the child left unused goes to the sheet. For example, a downward drag that the
        // content can no longer scroll moves the sheet down instead.
        return if (source == NestedScrollSource.Drag) {
            sheetState.anchoredDraggableState.dispatchRawDelta(available.y).toOffset()
        } else {
            Offset.Zero
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        with(sheetState.anchoredDraggableState) {
            val toFling = available.y
            val currentOffset = requireOffset()
            val minAnchor = anchors.minPosition()
            // An upward fling while the sheet is still above its minimum anchor offset is handed
            // entirely to the sheet. Returning available then reports the whole velocity as
            // consumed, so the child gets no fling. Otherwise the child flings first.
            if (toFling < 0 && currentOffset > minAnchor) {
                sheetState.anchoredDrag(flingBehavior, toFling)
                return available
            }
        }
        return Velocity.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // Leftover velocity after the child's fling goes to the sheet, and its result becomes the
        // reported y. The x value is returned exactly as it came in.
        val toFling = sheetState.anchoredDrag(flingBehavior, available.y)
        return available.copy(y = toFling)
    }

    // Vertical-only offset carrying the consumed delta.
    fun Float.toOffset(): Offset = Offset(0f, this)
}
