/*
 * Turns one-argument callbacks into writes on a single MutableState, with classId choosing how the
 * argument becomes the stored value: as is, reduced to a focus Boolean, a height in Dp, a file
 * path, or merged into a DesktopLyricUiState. Id 0 instead returns a BaseDialogOnDispose that
 * later calls the function held in the state. A wrongly typed or null argument throws
 * ClassCastException before the state is touched.
 */
package remix.myplayer.ui.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import java.io.File
import remix.myplayer.ui.screen.setting.logic.lyric.DesktopLyricUiState

/** One-argument callbacks that write their argument (or a value derived from it) into [state]. */
class StateSetterLambda(
    val state: MutableState<Any?>,
    val classId: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (classId) {
            // Ignores its argument; the returned result reads state only when disposed, so it
            // calls whichever callback is stored by then.
            0 -> {
                return BaseDialogOnDispose(state, 0)
            }
            1 -> {
                state.value = p1 as String
                return unit
            }
            2 -> {
                state.value = (p1 as FocusStateImpl).isFocused
                return unit
            }
            3 -> {
                state.value = (p1 as FocusStateImpl).isFocused
                return unit
            }
            4 -> {
                state.value = p1 as String
                return unit
            }
            // Example: IntSize(100, 250) packs 100 in the high 32 bits and 250 in the low ones, so
            // the mask yields 250 and the state gets Dp(250f); ids 6 and 18 do the same.
            5 -> {
                // Height part of the packed size
                val f = ((p1 as IntSize).packedValue and 0xffffffffL).toInt().toFloat()
                state.value = Dp(f)
                return unit
            }
            6 -> {
                val f = ((p1 as IntSize).packedValue and 0xffffffffL).toInt().toFloat()
                state.value = Dp(f)
                return unit
            }
            7 -> {
                state.value = (p1 as FocusStateImpl).isFocused
                return unit
            }
            8 -> {
                state.value = p1 as String
                return unit
            }
            9 -> {
                // Stores the absolute path string rather than the File.
                val file = p1 as File
                val absolutePath = file.absolutePath
                state.value = absolutePath
                return unit
            }
            10 -> {
                // The current value must be a DesktopLyricUiState; the new value is a copy of it
                // built with the Boolean through copy$default.
                val booleanValue = p1 as Boolean
                state.value = DesktopLyricUiState.`copy$default`(
                    state.value as DesktopLyricUiState, false,
                    booleanValue, false, 5
                )
                return unit
            }
            11 -> {
                state.value = (p1 as FocusStateImpl).isFocused
                return unit
            }
            12 -> {
                state.value = (p1 as FocusStateImpl).isFocused
                return unit
            }
            // Ids 13 and 14 ignore their argument and always store false.
            13 -> {
                state.value = false
                return unit
            }
            14 -> {
                state.value = false
                return unit
            }
            15 -> {
                state.value = (p1 as FocusStateImpl).isFocused
                return unit
            }
            16 -> {
                state.value = (p1 as FocusStateImpl).isFocused
                return unit
            }
            17 -> {
                state.value = (p1 as FocusStateImpl).isFocused
                return unit
            }
            18 -> {
                val f = ((p1 as IntSize).packedValue and 0xffffffffL).toInt().toFloat()
                state.value = Dp(f)
                return unit
            }
            19 -> {
                // Id 19 and any unmatched id store the argument, which must be a non-null Float.
                state.value = p1 as Float
                return unit
            }
            else -> {
                state.value = p1 as Float
                return unit
            }
        }
    }
}
