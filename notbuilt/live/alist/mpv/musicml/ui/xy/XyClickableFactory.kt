/*
 * Builds a clickable modifier whose click handler gets the callback, the configured debounce
 * interval and a remembered long state holding a timestamp. invoke opens and closes its own
 * replace group around the remembering. The companion functions read and write that state's
 * longValue.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import com.umeng.analytics.pro.`l$$ExternalSyntheticOutline0`

class XyClickableFactory(
    private val enabled: Boolean,
    private val onClickLabel: String?,
    private val role: Role?,
    private val debounceInterval: Long,
    private val onClick: Function0<*>,
) : Function3<Modifier, Composer, Int, Modifier> {

    companion object {
        /**
         * These static entry points only forward to the private helpers, which read or overwrite
         * longValue with no checks on the time passed in.
         */
        @JvmStatic
        fun accessLastClickTime(state: MutableLongState): Long {
            return lastClickTime(state)
        }

        @JvmStatic
        fun accessSetLastClickTime(state: MutableLongState, time: Long) {
            setLastClickTime(state, time)
        }

        private fun lastClickTime(state: MutableLongState): Long {
            return state.longValue
        }

        private fun setLastClickTime(state: MutableLongState, time: Long) {
            state.longValue = time
        }
    }

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // The cast requires a GapComposer; any other Composer implementation throws
        // ClassCastException here.
        val gapComposer = composer as GapComposer
        gapComposer.startReplaceGroup(1496673658)
        val remembered = gapComposer.rememberedValue()
        // Remembered timestamp of the last accepted click, used for debouncing.
        val state = (if (remembered === Composer.Empty)
            `l$$ExternalSyntheticOutline0`.m(0L, gapComposer) else remembered) as MutableLongState
        // A new handler object is built on each invoke and receives the state found or created
        // above.
        val clickableModifier = modifier.clickable(
            enabled, onClickLabel, role,
            onClick = XyClickableFactoryLambda(debounceInterval, state, onClick)
        )
        // Closes the group opened by startReplaceGroup above; the two calls must stay paired or
        // the composer's group structure is corrupted.
        gapComposer.end(false)
        return clickableModifier
    }
}
