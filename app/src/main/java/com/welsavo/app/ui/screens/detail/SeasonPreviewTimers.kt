/*
 * Suspending timers that hide the preview overlay after 3 seconds and the panel after 5 seconds;
 * each returns at once if its target is already hidden, and cancellation during the delay leaves
 * the state unchanged.
 */
package com.welsavo.app.ui.screens.detail

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import remix.myplayer.ui.screen.playing.PanelState

suspend fun hidePreviewOverlay(showPreviewOverlay: MutableState<Boolean>) {
    if (showPreviewOverlay.value) {
        delay(3000)
        showPreviewOverlay.value = false
    }
}

suspend fun hidePanelAfterDelay(panelState: MutableState<PanelState>) {
    if (panelState.value.show) {
        delay(5000)
        panelState.value = panelState.value.copy(show = false)
    }
}
