/*
 * Builds a clickable modifier that drops taps arriving within debounceInterval of the last
 * accepted one, and runs onClick only while the view model's music controller has music info.
 * invoke opens a replace group, gets or creates the remembered last-click time, attaches
 * clickable, and then closes the group. Because the time is remembered, it survives recomposition,
 * so the debounce window holds across frames.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

import live.alist.mpv.musicml.viewmodel.SnackBarPlayerViewModel

class DebouncedClickModifier(
    val interactionSource: MutableInteractionSource?,
    val indication: Indication?,
    val enabled: Boolean,
    val onClickLabel: String?,
    val role: Role?,
    val debounceInterval: Long,
    val viewModel: SnackBarPlayerViewModel,
    val onClick: () -> Unit,
) : Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        i: Int
    ): Modifier {
        // This cast needs the composer passed in to be a GapComposer; any other Composer throws
        // ClassCastException.
        val composer1 = composer as GapComposer
        composer1.startReplaceGroup(1997386031)
        val o = composer1.rememberedValue()
        // Composer.Empty means this slot holds nothing yet, so a zero start time is stored and the
        // first click is measured against 0.
        val lastClickTimeState = if (o == Composer.Empty) {
            val value = mutableLongStateOf(0L)
            composer1.updateRememberedValue(value)
            value
        } else {
            o as MutableLongState
        }
        val modifier1 = modifier.clickable(
            interactionSource,
            indication,
            enabled,
            onClickLabel,
            role
        ) {
            // Ignore clicks that arrive within debounceInterval of the last accepted one
            val currentTime = System.currentTimeMillis()
            // With a 500 ms interval, a click at t is accepted, one at t+300 is dropped, and one
            // at t+600 is accepted.
            if (currentTime - lastClickTimeState.longValue >= debounceInterval) {
                // The time is stored before the music check, so a click refused for missing music
                // info still starts a new debounce window.
                lastClickTimeState.longValue = currentTime
                val musicList = viewModel.musicController.musicInfo
                if (musicList != null) {
                    onClick()
                }
            }
        }
        // This closes the group opened by startReplaceGroup above; the two calls must stay paired.
        composer1.end(false)
        return modifier1
    }
}
