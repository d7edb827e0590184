/*
 * Backs a lazy list's scrollbar with one callable whose behaviour depends on classId. With classId
 * 0 it takes the content Size and estimates total content height and scroll offset from the
 * average height of the visible items. Any other classId pushes a drag delta into the list state's
 * pending scroll, applies it in place or by a forced remeasure, notifies prefetch, and returns the
 * part actually consumed.
 */
package remix.myplayer.util.ext

import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.ui.geometry.Size

// classId 0: returns (totalContentHeight to thumbPosition) for scroll thumb position.
// Other classIds: returns the negated consumed pixel delta for drag scroll.
internal class LazyListScrollLambda(
    private val state: LazyListState,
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
                // An empty list or no visible items gives null, so no thumb position can be
                // estimated.
                if (items.isNotEmpty() && totalItems > 0) {
                    // Five visible items summing to 500 px give an average of 100, so 50 items
                    // make a total of 5000 and first index 12 with offset 40 gives 1240.
                    val avgItemHeight = items.sumOf { it.size }.toFloat() / items.size
                    val firstIndex = scrollPos.index
                    val scrollOffset = scrollPos.scrollOffset
                    val totalScroll = firstIndex * avgItemHeight + scrollOffset
                    val totalHeight = totalItems * avgItemHeight
                    totalHeight to totalScroll
                } else null
            }
            else -> {
                val delta1 = -(p1 as Float)
                // A negative delta means forward; at either end the move is dropped and nothing is
                // consumed.
                val actualDelta = if ((delta1 < 0f && !state.canScrollForward) || (delta1 > 0f && !state.canScrollBackward)) {
                    0f
                } else {
                    // Entering a drag requires the pending scroll to be below half a pixel.
                    if (!(kotlin.math.abs(state.scrollToBeConsumed) <= 0.5f)) {
                        InlineClassHelperKt.throwIllegalStateException("entered drag with non-zero pending scroll")
                    }
                    // Set before the delta is applied and not reset here.
                    state.executeRequestsInHighPriorityMode = true
                    state.scrollToBeConsumed += delta1
                    if (kotlin.math.abs(state.scrollToBeConsumed) > 0.5f) {
                        val oldScrollToBeConsumed = state.scrollToBeConsumed
                        // Only the rounded whole-pixel part is shifted into the existing measure
                        // result.
                        val intDelta = Math.round(state.scrollToBeConsumed)
                        var newResult =
                            (state.layoutInfoState.value as LazyListMeasureResult).copyWithScrollDeltaWithoutRemeasure(
                                intDelta,
                                !state.hasLookaheadOccurred,
                            )
                        if (newResult != null) {
                            val approachLayoutInfo = state.approachLayoutInfo
                            // The approach layout, if present, must accept the same shift or both
                            // fall back to remeasuring.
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
                            state.remeasurement?.forceRemeasure()
                        }
                        // Pending scroll removed by the apply or remeasure step is what prefetch
                        // is told was scrolled.
                        val scrolledBy = oldScrollToBeConsumed - state.scrollToBeConsumed
                        if (newResult != null) {
                            state.notifyPrefetchOnScroll(scrolledBy, newResult)
                        } else {
                            state.notifyPrefetchOnScroll(scrolledBy, state.layoutInfo)
                        }
                    }
                    var postLookaheadDelta = delta1
                    // A leftover above half a pixel is subtracted from the delta and cleared, so
                    // the caller sees only what the list actually moved.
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
