/*
 * Captures two GridColumnSelector values, a Modifier and the changed and defaults integers. It
 * replays them into one of two SortDialogKt functions when invoked with a Composer and an Int. Id
 * 0 picks the first function and any other id picks the second, with the five captured values in
 * the same order for both.
 */
package live.alist.mpv.ui.browser.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Shared composable-restart lambda; `$r8$classId` selects which lambda body runs.
class SortDialogKtExternalSyntheticLambda11(
    selector: GridColumnSelector?,
    otherSelector: GridColumnSelector?,
    modifier: Modifier?,
    changed: Int,
    defaults: Int,
    classId: Int,
) : Function2<Any?, Any?, Any?> {
    @JvmField
    val `$r8$classId`: Int = classId

    @JvmField
    val `f$0`: GridColumnSelector? = selector

    @JvmField
    val `f$1`: GridColumnSelector? = otherSelector

    @JvmField
    val `f$2`: Modifier? = modifier

    @JvmField
    val `f$3`: Int = changed

    @JvmField
    val `f$4`: Int = defaults

    /**
     * p1 may be null because it is cast to Composer?. p2, however, is cast to a non-null Int, so a
     * null or non-Int second argument throws before either target runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (`$r8$classId`) {
            0 -> {
                val composer = p1 as Composer?
                val intValue = p2 as Int
                SortDialogKt.`$r8$lambda$fbbgs3f7KUNFsKWWGoCK00kWx5c`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, composer,
                    intValue)
            }
            else -> {
                val composer = p1 as Composer?
                val intValue = p2 as Int
                SortDialogKt.`$r8$lambda$e9N_n54ukwuTe2RigIq2uk6MAwg`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, composer,
                    intValue)
            }
        }
    }
}
