package com.welsavo.app.ui.components.common

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

// Keeps the state pressed until the press is released or cancelled.
class PressStateHandler(
    private val isPressed: MutableState<Boolean>
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        this.isPressed.value = true
        // The result is ignored, so a cancelled press clears the state just as a release does.
        scope.tryAwaitRelease()
        this.isPressed.value = false
    }
}
