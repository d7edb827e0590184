/*
 * Builds a clickable modifier that sets musicListState to true when the controller's original
 * music list is not empty. Taps within debounceInterval of the last accepted tap are dropped. The
 * last accepted time is kept as remembered state inside a replace group, so it outlives
 * recomposition. This modifier never sets the flag back to false.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

import live.alist.mpv.musicml.viewmodel.SnackBarPlayerViewModel

class DebouncedPlaylistModifier(
    val interactionSource: MutableInteractionSource?,
    val indication: Indication?,
    val enabled: Boolean,
    val onClickLabel: String?,
    val role: Role?,
    val debounceInterval: Long,
    val viewModel: SnackBarPlayerViewModel,
    val musicListState: MutableState<Boolean>,
) : Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        i: Int
    ): Modifier {
        // The composer passed in must be a GapComposer, or the cast throws ClassCastException.
        val composer1 = composer as GapComposer
        composer1.startReplaceGroup(1997386031)
        val o = composer1.rememberedValue()
        // On first composition the slot reads Composer.Empty, so a zero time is created and
        // stored. Later compositions cast the stored value back.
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
            // For example, with a 300 ms interval, taps at t, t+100 and t+350 give two accepted
            // taps: at t and at t+350.
            if (currentTime - lastClickTimeState.longValue >= debounceInterval) {
                // The time is updated before the emptiness check, so a tap on an empty list still
                // blocks taps for the next interval.
                lastClickTimeState.longValue = currentTime
                val musicList = viewModel.musicController.originMusicList
                // An empty list leaves musicListState as it was.
                if (!musicList.isEmpty()) {
                    musicListState.value = true
                }
            }
        }
        // Closes the replace group opened above, pairing with startReplaceGroup.
        composer1.end(false)
        return modifier1
    }
}
