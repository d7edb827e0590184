/*
 * Holds a modifier, two strings and two ints, and forwards them with the invoke arguments to one
 * of two composable bodies chosen by classId. Id 0 goes to LuaScriptsUiKt and any other id to
 * PlayerUpdatesKt.
 */
package live.alist.mpv.ui.lua

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import live.alist.mpv.ui.player.controls.components.PlayerUpdatesKt

class LuaScriptsUiKtExternalSyntheticLambda1 private constructor(
    val classId: Int,
    val f0: String?,
    val f1: String?,
    val f2: Modifier,
    val f3: Int,
    val f4: Int,
) : Function2<Any?, Any?, Any?> {
    constructor(
        first: String?,
        second: String?,
        modifier: Modifier,
        changed: Int,
        defaults: Int,
        classId: Int,
    ) : this(classId, first, second, modifier, changed, defaults)

    // classId selects which of the merged lambda bodies runs.
    override fun invoke(p1: Any?, p2: Any?): Any? = when (classId) {
        // Both targets take the modifier first, then f0, f1, f3 and f4, so the call order differs
        // from the field order.
        0 -> LuaScriptsUiKt.`$r8$lambda$IBK6ERxoCXSfIifF5U1vrwqFfqk`(f2, f0, f1, f3, f4, p1 as Composer, p2 as Int)
        else -> PlayerUpdatesKt.`$r8$lambda$xrIlZ02r7WskNSC1OIzHtM9A1QY`(f2, f0, f1, f3, f4, p1 as Composer, p2 as Int)
    }
}
