/*
 * Captures a coroutine scope, a context and two mutable states, and when invoked with no arguments
 * passes them to one of two functions. classId 0 calls the AdvancedPreferencesScreen one, and any
 * other value calls the top-level function imported from the player sheets package; the chosen
 * function's result is returned.
 */
package live.alist.mpv.ui.preferences

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.ui.player.controls.components.sheets.lambdahaMF1mujzSbZ5kwFcWogP_dy5ik

class AdvancedPreferencesScreenLambda53(
    private val scope: CoroutineScope,
    private val context: Context,
    private val state: MutableState<*>,
    private val state1: MutableState<*>,
    private val classId: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                AdvancedPreferencesScreen.lambdaFZ_1pLKl_Ai6ILto6sbTZjgCuhM(scope, context, state, state1)
            }
            else -> {
                lambdahaMF1mujzSbZ5kwFcWogP_dy5ik(scope, context, state, state1)
            }
        }
    }
}
