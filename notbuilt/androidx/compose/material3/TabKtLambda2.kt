/*
 * Holds every argument of a Tab call so the call can be replayed when its scope restarts, with
 * classId picking which Tab overload runs. The secondary constructors fix classId. The one that
 * takes only changed stores it in flags and selects branch 1. The one that also takes a defaults
 * mask stores only that mask in flags and selects branch 0.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

// Two Tab restart lambdas merged into one class; classId selects the body.
class TabKtLambda2 private constructor(
    @JvmField val classId: Int,
    @JvmField val selected: Boolean,
    @JvmField val onClick: Function0<*>,
    @JvmField val modifier: Modifier,
    @JvmField val enabled: Boolean,
    @JvmField val selectedContentColor: Long,
    @JvmField val unselectedContentColor: Long,
    @JvmField val content: Function2<*, *, *>,
    @JvmField val flags: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Stores changed in flags, so branch 1 later treats it as the caller's change bits.
     */
    constructor(
        selected: Boolean,
        onClick: Function0<*>,
        modifier: Modifier,
        enabled: Boolean,
        selectedContentColor: Long,
        unselectedContentColor: Long,
        content: ComposableLambdaImpl,
        changed: Int
    ) : this(1, selected, onClick, modifier, enabled, selectedContentColor, unselectedContentColor, content, changed)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (classId) {
            0 -> {
                // Branch 0 derives its change bits from a fixed constant through
                // updateChangedFlags, not from any stored value.
                val changedFlags = Updater.updateChangedFlags(24577)
                // flags holds the default-argument mask here
                TabKt.Tab_wqdebIU(selected, onClick, modifier, enabled, content, selectedContentColor, unselectedContentColor, composer as Composer, changedFlags, flags)
                return Unit
            }
            else -> {
                val impl = content as ComposableLambdaImpl
                // Bit 0 is set before the flags are normalised; for example, flags 6 becomes 7.
                val changedFlags = Updater.updateChangedFlags(flags or 1)
                TabKt.Tab_bogVsAg(selected, onClick, modifier, enabled, selectedContentColor, unselectedContentColor, impl, composer as Composer, changedFlags)
                return Unit
            }
        }
    }

    /**
     * Only defaults is kept, in flags; changed is accepted but not stored.
     */
    constructor(
        selected: Boolean,
        onClick: Function0<*>,
        modifier: Modifier,
        enabled: Boolean,
        content: Function2<*, *, *>,
        selectedContentColor: Long,
        unselectedContentColor: Long,
        changed: Int,
        defaults: Int
    ) : this(0, selected, onClick, modifier, enabled, selectedContentColor, unselectedContentColor, content, defaults)
}
