/*
 * Captures twenty-three values for SortDialogKt and replays all of them when invoked with a
 * Composer and an Int. These include callbacks, lists, ViewModeSelector and GridColumnSelector
 * pairs, a Modifier, four Booleans and three trailing Ints. The captured values are read-only
 * constructor properties, so every invocation passes the same arguments. Id 0 sends them to one
 * SortDialogKt function and any other id sends them to a second one.
 */
package live.alist.mpv.ui.browser.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Shared composable-restart lambda for the sort dialog; `$r8$classId` selects which lambda body runs.
class SortDialogKtExternalSyntheticLambda17(
    @JvmField val `f$0`: Boolean,
    @JvmField val `f$1`: Function0<*>?,
    @JvmField val `f$2`: String?,
    @JvmField val `f$3`: String?,
    @JvmField val `f$4`: Function1<*, *>?,
    @JvmField val `f$5`: Boolean,
    @JvmField val `f$6`: Function1<*, *>?,
    @JvmField val `f$7`: List<*>?,
    @JvmField val `f$8`: List<*>?,
    @JvmField val `f$9`: Function2<*, *, *>?,
    @JvmField val `f$10`: Modifier?,
    @JvmField val `f$11`: Function2<*, *, *>?,
    @JvmField val `f$12`: List<*>?,
    @JvmField val `f$13`: ViewModeSelector?,
    @JvmField val `f$14`: ViewModeSelector?,
    @JvmField val `f$15`: GridColumnSelector?,
    @JvmField val `f$16`: GridColumnSelector?,
    @JvmField val `f$17`: Boolean,
    @JvmField val `f$18`: Boolean,
    @JvmField val `f$19`: Boolean,
    @JvmField val `f$20`: Int,
    @JvmField val `f$21`: Int,
    @JvmField val `f$22`: Int,
    classId: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Only 0 is tested; every other value takes the else branch.
     */
    @JvmField
    val `$r8$classId`: Int = classId

    /**
     * Both branches pass f$0 through f$22 in index order, followed by the Composer and the Int.
     * Adding or reordering a captured value therefore means changing both calls together. A null
     * p2 fails the non-null Int cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (`$r8$classId`) {
            0 -> {
                val composer = p1 as Composer?
                val intValue = p2 as Int
                SortDialogKt.`$r8$lambda$rh0B2hDq38JDi8QbrSWJBmrgv_E`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`,
                    `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, `f$11`, `f$12`, `f$13`, `f$14`, `f$15`, `f$16`, `f$17`,
                    `f$18`, `f$19`, `f$20`, `f$21`, `f$22`, composer, intValue)
            }
            else -> {
                val composer = p1 as Composer?
                val intValue = p2 as Int
                SortDialogKt.`$r8$lambda$8pyDgdGCh_4DONQstSAtNQ8LHkQ`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`,
                    `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, `f$11`, `f$12`, `f$13`, `f$14`, `f$15`, `f$16`, `f$17`,
                    `f$18`, `f$19`, `f$20`, `f$21`, `f$22`, composer, intValue)
            }
        }
    }
}
