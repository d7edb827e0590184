/*
 * Wraps a Modifier with a click handler that drops clicks arriving too soon after the last
 * accepted one and runs the accepted action in a coroutine. Invoking the instance during
 * composition remembers a timestamp state, attaches clickable with the stored enabled flag, label
 * and role, and sends each click through onDebouncedClick. That method checks the wall-clock time
 * against the state before launching onSeekBack.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DebounceClickModifier(private val enabled: Boolean, private final val onClickLabel: String?, private final val role: Role?, private final val debounceInterval: Long, private final val coroutineScope: CoroutineScope, private final val onSeekBack: () -> Unit) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // The timestamp starts at 0, so the first click always passes. The remember call keeps the
        // timestamp across recompositions of this call site, not across instances of the class.
        val lastClickTime = remember { mutableLongStateOf(0L) }
        return modifier.clickable(enabled = this.enabled, onClickLabel = this.onClickLabel, role = this.role) {
            onDebouncedClick(coroutineScope, this@DebounceClickModifier, lastClickTime, onSeekBack)
        }
    }

    companion object {
        private fun getLastClickTime(state: MutableLongState): Long {
            return state.longValue;
        }

        private fun setLastClickTime(state: MutableLongState, value: Long) {
            state.longValue = value;
        }

        // Ignores clicks that arrive within debounceInterval of the previous accepted click.
        private fun onDebouncedClick(
            coroutineScope: CoroutineScope,
            clickModifier: DebounceClickModifier,
            lastClickTime: MutableLongState,
            onSeekBack: () -> Unit
        ): Unit {
            val currentTime: Long = System.currentTimeMillis();
            // Example: with an interval of 500 and the last accepted click at 10,000 ms, a click
            // at 10,300 gives 300 < 500 and is dropped, and the stored time stays at 10,000. A
            // click at 10,600 is accepted.
            if (currentTime - getLastClickTime(lastClickTime) < clickModifier.debounceInterval) {
                return;
            }
            setLastClickTime(lastClickTime, currentTime);
            // Launching returns the click handler immediately; onSeekBack runs on coroutineScope.
            coroutineScope.launch {
                onSeekBack()
            }
        }
    }
}
