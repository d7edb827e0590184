/*
 * Builds a click modifier during composition. The time of the last accepted click lives in
 * remembered state, and each accepted click passes ifOpenDescribe and true to setIfOpenDescribe.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

// Clickable modifier that ignores clicks arriving within debounceInterval of the last accepted one.
class ArtistInfoScreenKt1(
    private val enabled: Boolean,
    private val onClickLabel: String?,
    private val role: Role?,
    private val debounceInterval: Long,
    private val ifOpenDescribe: MutableState<Boolean>
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(p1: Modifier, p2: Composer, p3: Int): Modifier {
        val composer = p2 as GapComposer
        composer.startReplaceGroup(1496673658)
        val state = composer.rememberedValue()
        // Composer.Empty marks the first composition, so the timestamp starts at 0 and is stored.
        // Later compositions reuse it, which keeps the debounce working across recompositions.
        val state1: MutableLongState = if (state === Composer.Empty) {
            mutableLongStateOf(0L).also { composer.updateRememberedValue(it) }
        } else {
            state as MutableLongState
        }
        val modifier = p1.clickable(enabled, onClickLabel, role) {
            val currentTimeMillis = System.currentTimeMillis()
            // With debounceInterval 500 and a last accepted click at 1000, a click at 1300 is
            // dropped and the stored time stays 1000. A click at 1500 is accepted and stored.
            if (currentTimeMillis - state1.longValue >= debounceInterval) {
                state1.longValue = currentTimeMillis
                setIfOpenDescribe(ifOpenDescribe, true)
            }
        }
        composer.end(false)
        return modifier
    }
}
