/*
 * Two suspending steps drive scrollbar visibility from the scroll and drag flags.
 */
package remix.myplayer.util.ext

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import my.nanihadesuka.compose.foundation.ScrollbarLayoutSettings

// Auto-hide logic for the VerticalScrollbar component.

public suspend fun verticalScrollbarVisibilityDelay(
    isScrollInProgress: Boolean,
    isDragging: MutableState<Boolean>,
    isVisible: MutableState<Boolean>,
) {
    // The scrollbar shows at once while scrolling or dragging; otherwise it hides after 500 ms
    // unless the coroutine is cancelled first.
    if (isScrollInProgress || isDragging.value) {
        isVisible.value = true
    } else {
        delay(500L)
        isVisible.value = false
    }
}

public suspend fun verticalScrollbarHideDelay(
    isScrollInProgress: Boolean,
    isDragging: MutableState<Boolean>,
    settings: MutableState<ScrollbarLayoutSettings>,
) {
    if (isScrollInProgress) {
        isDragging.value = true
    } else {
        // Waits the animation duration plus the hide delay, for example 300 + 700 = 1000 ms,
        // before clearing the drag flag.
        val delayMs = settings.value.durationAnimationMillis.toLong() + settings.value.hideDelayMillis
        delay(delayMs)
        isDragging.value = false
    }
}
