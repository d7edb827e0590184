/*
 * Wraps a Modifier in a debounced clickable as a Function3 of Modifier, Composer and a changed
 * flag. The last accepted click time is kept in a MutableLongState held in the composer's slots,
 * so it survives recomposition. Each accepted click launches onSeekToNext in the given coroutine
 * scope.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MusicPlayerClickableModifier(
    private val enabled: Boolean,
    private val onClickLabel: String?,
    private val role: Role?,
    private val debounceInterval: Long,
    private val coroutineScope: CoroutineScope,
    private val onSeekToNext: () -> Unit
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        // The group key must stay the same, and this group must close at endReplaceGroup, so the
        // stored state is found again.
        composer.startReplaceGroup(1496673658)
        val remembered = composer.rememberedValue()
        // On first composition the slot is empty, so a state starting at 0 is stored and the first
        // click always passes.
        val lastClickState = if (remembered == Composer.Empty) {
            mutableLongStateOf(0L).also { composer.updateRememberedValue(it) }
        } else {
            remembered as MutableLongState
        }
        var lastClickTime by lastClickState
        val clickableModifier = modifier.clickable(
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = {
                // Ignore clicks that arrive within debounceInterval of the last accepted one
                val now = System.currentTimeMillis()
                if (now - lastClickTime > debounceInterval) {
                    // With debounceInterval 500 and the last accept at 1000, a click at 1400 is
                    // dropped and one at 1600 is accepted.
                    lastClickTime = now
                    coroutineScope.launch { onSeekToNext() }
                }
            }
        )
        composer.endReplaceGroup()
        return clickableModifier
    }
}
