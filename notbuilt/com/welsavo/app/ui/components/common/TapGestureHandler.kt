/*
 * Installs tap detection on a pointer input scope, and the required type of target depends on
 * kind: a MutableState<Boolean> for 0, an (Offset) -> Unit otherwise; a mismatch throws
 * ClassCastException when detection starts.
 */
package com.welsavo.app.ui.components.common

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import live.alist.mpv.openlist.OpenListScreenLambda

// Kind 0 tracks press state in a MutableState when enabled; other kinds forward taps to a callback.
class TapGestureHandler(
    private val enabled: Boolean,
    private val target: Any?,
    private val kind: Int
) : PointerInputEventHandler {
    @Suppress("UNCHECKED_CAST")
    override suspend fun PointerInputScope.invoke() {
        when (kind) {
            0 -> {
                // When disabled, kind 0 installs no detector, so the state is never set.
                if (enabled) {
                    detectTapGestures(onPress = PressStateHandler(target as MutableState<Boolean>))
                }
            }
            else -> {
                // enabled is not checked here; it is passed on to OpenListScreenLambda with this
                // scope and the constant 7.
                detectTapGestures(
                    onTap = OpenListScreenLambda(enabled, this, target as (Offset) -> Unit, 7)
                )
            }
        }
    }
}
