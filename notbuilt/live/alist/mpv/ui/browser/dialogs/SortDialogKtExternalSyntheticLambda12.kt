/*
 * Holds one GridColumnSelector and forwards it, together with the Float it is invoked with, to one
 * of three SortDialogKt functions. Id 0 and id 1 each have their own function, and any other id
 * takes the third.
 */
package live.alist.mpv.ui.browser.dialogs

// Shared float-value lambda; `$r8$classId` selects which lambda body runs on the captured selector.
class SortDialogKtExternalSyntheticLambda12(selector: GridColumnSelector?, classId: Int) : Function1<Any?, Any?> {
    @JvmField
    val `$r8$classId`: Int = classId

    @JvmField
    val `f$0`: GridColumnSelector? = selector

    override fun invoke(p1: Any?): Any? {
        val selector = `f$0`
        // This non-null Float cast runs before the id is checked. A null or non-Float argument
        // therefore throws whatever the id is.
        val floatValue = p1 as Float
        return when (`$r8$classId`) {
            0 -> SortDialogKt.`$r8$lambda$S1dMEOEWC7Jz5S6lkwfu2UqvX7A`(selector, floatValue)
            1 -> SortDialogKt.`$r8$lambda$uHD_xgCgrXa20TXwUfA9Xld8Q_I`(selector, floatValue)
            else -> SortDialogKt.`$r8$lambda$g1221X3Aa8LGfYnqfVwk45v2l0U`(selector, floatValue)
        }
    }
}
