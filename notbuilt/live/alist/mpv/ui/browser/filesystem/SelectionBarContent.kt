/*
 * Wraps two mutable states and an enabled flag as a composable lambda, forwarding the composer and
 * changed mask. It renders either the selection top bar's title or its actions.
 */
package live.alist.mpv.ui.browser.filesystem

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class SelectionBarContent private constructor(
    val variant: Int,
    val primaryState: MutableState<*>,
    val enabled: Boolean,
    val secondaryState: MutableState<*>,
) : (Composer, Int) -> Any? {

    /**
     * Passing the state first selects variant 0, the title.
     */
    constructor(primaryState: MutableState<*>, enabled: Boolean, secondaryState: MutableState<*>) :
        this(0, primaryState, enabled, secondaryState)

    /**
     * Passing the Boolean first selects variant 1, the actions; both orders fill the same fields.
     */
    constructor(enabled: Boolean, primaryState: MutableState<*>, secondaryState: MutableState<*>) :
        this(1, primaryState, enabled, secondaryState)

    // The constructor used decides which composable body this instance renders.
    override fun invoke(composer: Composer, changed: Int): Any? = when (variant) {
        0 -> SelectionTopBarTitle(primaryState, enabled, secondaryState, composer, changed)
        else -> SelectionTopBarActions(primaryState, enabled, secondaryState, composer, changed)
    }
}
