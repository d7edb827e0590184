/*
 * Backs a lazy grid's scrollbar with one callable whose behaviour depends on classId. With classId
 * 0 it takes the content Size and returns a pair of estimated total content height and current
 * scroll offset for placing the thumb. It estimates both from the average size of the visible
 * items and a column count derived from the width. Any other classId takes a drag delta and adds
 * it to the grid state's pending scroll. It then tries to shift the current measure result in
 * place, falls back to a forced remeasure, notifies prefetch, and returns the consumed part of the
 * delta.
 */
package remix.myplayer.util.ext

import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.ui.geometry.Size
import kotlin.math.roundToInt

// classId 0: returns (total content height to scroll offset) for the scrollbar thumb, or null.
// Other classIds: applies a drag delta to the grid and returns the negated consumed part.
internal class LazyGridScrollLambda(
    private val state: LazyGridState,
    private val classId: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (classId) {
            0 -> {
                val contentSize = p1 as Size
                val layoutInfo = state.layoutInfo
                val scrollPos = state.scrollPosition
                val items = layoutInfo.visibleItemsInfo
                val totalItems = state.layoutInfo.totalItemsCount
                // With no visible items or an empty grid there is nothing to average, so null is
                // returned and no thumb is placed.
                if (items.isNotEmpty() && totalItems > 0) {
                    val avgMainSize = items
                        .sumOf { it.size.height }
                        .toFloat() / items.size
                    val avgCrossSize = items
                        .sumOf { it.size.width }
                        .toFloat() / items.size
                    if (avgMainSize > 0f && avgCrossSize > 0f) {
                        // Columns are the content width over the average item width, at least 1:
                        // width 1080 and average width 270 give 4 columns, so 10 items make 3
                        // rows, and an average height of 200 gives a total height of 600.
                        val cols = (contentSize.width / avgCrossSize).toInt().coerceAtLeast(1)
                        val totalRows = (totalItems + cols - 1) / cols
                        val totalHeight = avgMainSize * totalRows
                        val firstIndex = scrollPos.index
                        val scrollOffset = scrollPos.scrollOffset
                        // Full rows above the first visible item times the average row height,
                        // plus its pixel offset: index 5 with 4 columns and offset 30 gives 1 *
                        // 200 + 30 = 230.
                        val totalScroll = (firstIndex / cols) * avgMainSize + scrollOffset
                        totalHeight to totalScroll
                    } else null
                } else null
            }
            else -> {
                val delta = -(p1 as Float)
                // The delta is the negated input, and a negative delta moves forward; at either
                // end of the grid the move is dropped and zero is reported as consumed.
                val actualDelta = if ((delta < 0f && !state.canScrollForward) || (delta > 0f && !state.canScrollBackward)) {
                    0f
                } else {
                    // A drag may only begin when less than half a pixel of earlier scroll is still
                    // pending.
                    if (!(kotlin.math.abs(state.scrollToBeConsumed) <= 0.5f)) {
                        InlineClassHelperKt.throwIllegalStateException("entered drag with non-zero pending scroll")
                    }
                    state.scrollToBeConsumed += delta
                    // Sub-pixel amounts stay pending and are not applied.
                    if (kotlin.math.abs(state.scrollToBeConsumed) > 0.5f) {
                        val oldScrollToBeConsumed = state.scrollToBeConsumed
                        val intDelta = state.scrollToBeConsumed.roundToInt()
                        // First tries to shift the existing measure result by the rounded delta
                        // without measuring again; a null result means the shift cannot be done in
                        // place.
                        var newResult =
                            (state.layoutInfoState.value as LazyGridMeasureResult).copyWithScrollDeltaWithoutRemeasure(
                                intDelta,
                                !state.hasLookaheadOccurred,
                            )
                        if (newResult != null) {
                            val approachLayoutInfo = state.approachLayoutInfo
                            // When an approach layout exists it must shift too, otherwise the
                            // in-place path is abandoned for both.
                            if (approachLayoutInfo != null) {
                                val approachResult = approachLayoutInfo.copyWithScrollDeltaWithoutRemeasure(intDelta, true)
                                if (approachResult != null) {
                                    state.approachLayoutInfo = approachResult
                                } else {
                                    newResult = null
                                }
                            }
                        }
                        if (newResult != null) {
                            state.applyMeasureResult(newResult, state.hasLookaheadOccurred, true)
                            LazyLayoutKt.invalidateScope_impl(state.placementScopeInvalidator)
                        } else {
                            // Without an in-place result the layout is remeasured, if a
                            // remeasurement handle is attached.
                            state.remeasurement?.forceRemeasure()
                        }
                        // Whatever the apply or remeasure step took out of the pending scroll
                        // counts as scrolled for prefetch.
                        val scrolledBy = oldScrollToBeConsumed - state.scrollToBeConsumed
                        if (newResult != null) {
                            state.notifyPrefetchOnScroll(scrolledBy, newResult)
                        } else {
                            state.notifyPrefetchOnScroll(scrolledBy, state.layoutInfo)
                        }
                    }
                    var postLookaheadDelta = delta
                    // Pending scroll still above half a pixel is treated as unconsumed: input 10
                    // gives delta -10, and -3 left over means -7 was used, so 7 is returned and
                    // the pending value is reset to 0.
                    if (!(kotlin.math.abs(state.scrollToBeConsumed) <= 0.5f)) {
                        postLookaheadDelta -= state.scrollToBeConsumed
                        state.scrollToBeConsumed = 0f
                    }
                    postLookaheadDelta
                }
                -actualDelta
            }
        }
}
